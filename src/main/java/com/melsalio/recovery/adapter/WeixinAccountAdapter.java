/*
 * Lists accounts in a ListView, inflating one item_weixin_accounts row per getView call. Each row
 * has the nickname, an ID line and a rounded avatar from Glide. The list passed to the constructor
 * replaces the initial empty one and is shared with the caller.
 */
package com.melsalio.recovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bai.one.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melsalio.recovery.bean.WeixinAccount;

import java.util.ArrayList;
import java.util.List;

public class WeixinAccountAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    List<WeixinAccount> accounts = new ArrayList<>();


    public WeixinAccountAdapter(Context context, List<WeixinAccount> accounts) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        WeixinAccount account = (WeixinAccount)getItem(position);

        // Inflated with the parent for its layout params but not attached; getView returns the row
        // for the ListView to add.
        View rowView = inflater.inflate(R.layout.item_weixin_accounts, parent, false);

        TextView nickName = rowView.findViewById(R.id.name);
        nickName.setText(account.getNickname());

        TextView wxId = rowView.findViewById(R.id.content);
        // The ID line prefers the alias and falls back to the username only when the alias is
        // null, so an empty alias still shows as an empty ID.
        wxId.setText(String.format("微信号: %s", account.getAlias() != null? account.getAlias(): account.getUsername()));


        ImageView header = rowView.findViewById(R.id.avatar);
        // Stores the username as the avatar view's tag, where it can be read back later through
        // getTag.
        header.setTag(account.getUsername());

        // A failed load shows the default avatar drawable, and corners are rounded with a 10-pixel
        // radius.
        Glide.with(context)
                .load(account.getAvatar())
                .error(R.drawable.image_weixin_default_avatar)
                .transform(new RoundedCorners(10))
                .into(header);


        return rowView;
    }
}
