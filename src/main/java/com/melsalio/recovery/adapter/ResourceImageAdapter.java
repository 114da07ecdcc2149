/*
 * Adapter for an AdapterView that shows each resource id of the list as an image with rounded
 * corners, loaded through Glide. The list is stored as passed, not copied, so changes to it show
 * after the next notify.
 */
package com.melsalio.recovery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

/**
 * Grid of images given as Integer resource ids.
 */
public class ResourceImageAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> images;

    public ResourceImageAdapter(Context context, List<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The count follows the list's current size on every call.
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the resource id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new ImageView is created on every call, with no layout params set here.
        ImageView imageView = new ImageView(context);
        // RoundedCorners(10) rounds by 10 pixels; convertView is never reused, so each call costs
        // a new view and a new Glide request.
        Glide.with(context).load(images.get(position)).transform(new RoundedCorners(10)).into(imageView);
        return imageView;

    }
}
