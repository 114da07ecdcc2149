package com.melsalio.recovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.bumptech.glide.Glide;
import com.melsalio.recovery.ui.activity.PhotoViewActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAdapter
        extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        View background;
        ImageView logo;
        ImageView checkBox;

        public ImageViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ivCheck);
            background = itemView.findViewById(R.id.bg);
            logo = itemView.findViewById(R.id.ivLogo);
        }
    }

    /**
     * Keyed by adapter position. A missing or false entry means unchecked. Callers must notify
     * after changing it.
     */
    public Map<Integer, Boolean> checkedMap = new HashMap<>();

    private List<String> paths;

    private Context context;
    private OnItemClickListener itemClickListener;


    public ImageAdapter(Context context, List<String> paths) {
        this.context = context;

        this.paths = paths;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recovery, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder viewHolder, int position) {

        // For a null path, no image or listeners are set, so a recycled holder keeps the previous
        // ones.
        if (paths.get(position) != null) {

            Glide.with(context)
                    .load(new File(paths.get(position)))
                    .into(viewHolder.logo);

            String path = paths.get(position);

            if (itemClickListener != null) {
                // Added only if a listener exists at bind time.
                viewHolder.logo.setOnClickListener(view -> handleItemClick(position, view));
            }

            viewHolder.logo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Started without FLAG_ACTIVITY_NEW_TASK, so context needs to be an Activity.
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    intent.putExtra("path",path);
                    context.startActivity(intent);
                    return true;
                }
            });
        }

        // The null check comes before unboxing, so a missing key does not throw
        // NullPointerException.
        if (checkedMap.get(position) != null && checkedMap.get(position)) {
            viewHolder.background.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.background.setVisibility(View.GONE);
        }
    }

    private void handleItemClick(int position, View view) {
        itemClickListener.onItemClick(position);
    }


    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // paths must be non-null; a null list throws here.
        return paths.size();
    }
}
