/*
 * Lists conversations in a ListView, one freshly inflated item_messages row per getView call. Each
 * row has a rounded avatar from Glide, a name colored by recovery state, the item's content and a
 * month-day date. The list starts empty and is replaced through setMessages.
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
import com.melsalio.recovery.bean.MessagesItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends BaseAdapter {

    Context context;
    List<MessagesItem> messages = new ArrayList<>();

    /**
     * Prints month and day only, in the default time zone; March 5 shows as 3月5日.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日" );

    public MessagesAdapter(Context context, File msgFile, File micMsgFile, String user) {
        this.context = context;

    }


    /**
     * Replaces the reference without notifying, so callers refresh the view themselves.
     */
    public void setMessages(List<MessagesItem> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // getItem returns Object, so this cast relies on the list holding only MessagesItem
        // objects.
        MessagesItem item = (MessagesItem) getItem(position);

        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params without adding it to the parent here.
        View rowView = LayoutInflater.from(context).inflate(R.layout.item_messages, viewGroup, false);

        ImageView avatar = rowView.findViewById(R.id.avatar);
        String avatarUrl = item.getAvatar();
        Glide.with(context)
                .load(avatarUrl)
                .error(R.drawable.image_weixin_default_avatar)
                .transform(new RoundedCorners(10))
                .into(avatar);

        TextView name = rowView.findViewById(R.id.name);
        name.setText(item.getName());
        // Recovered conversations get a distinct name color.
        name.setTextColor(item.getRecovery()?
                context.getResources().getColor(R.color.colorMsgRecovery):
                context.getResources().getColor(R.color.colorMsgDefault));

        TextView content = rowView.findViewById(R.id.content);
        content.setText(item.getContent());

        TextView time = rowView.findViewById(R.id.time);
        // getDate must not return null, or format throws.
        time.setText(dateFormat.format(item.getDate()));

        return rowView;
    }
}
