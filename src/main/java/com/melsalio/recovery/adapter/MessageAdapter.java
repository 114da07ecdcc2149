/*
 * Renders a chat conversation in a RecyclerView with three row layouts: the user's own messages,
 * the other side's messages, and centered tip rows. getItemViewType picks the layout from each
 * message's type code, its content and its getMy flag, and onBindViewHolder repeats that choice to
 * cast the holder. Chat rows show an optional timestamp and a rounded avatar. They also show
 * either text, colored by getRecovery, or a picture loaded through Glide for certain type codes.
 * The list can be swapped with setMessages, and taps on the avatar of the other side's messages
 * reach the listener.
 */
package com.melsalio.recovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melsalio.recovery.bean.Msg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    private List<Msg> messages;

    private OnMessageClickListener listener;

    /**
     * The pattern prints month, day and 24-hour time in the default time zone; a time of March 5
     * at 14:07 shows as 3月5日 14:07.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("M月d日 HH:mm");

    public MessageAdapter(Context context, List<Msg> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Swaps the list reference only, so the caller must notify the adapter to redraw.
     */
    public void setMessages(List<Msg> messages) {
        this.messages = messages;
    }

    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Type 3 is a tip row, 1 a row for the user's own message and 2 a row for the other side;
     * onCreateViewHolder must handle every value returned here.
     */
    @Override
    public int getItemViewType(int position) {
        Msg item = messages.get(position);
        // A type-10000 message becomes a tip unless its content contains the HongbaoIcon.png"
        // marker, in which case it falls through to a normal chat row. getContent must not be null
        // for type 10000.
        if(item.getType() == 10000 && !item.getContent().contains("HongbaoIcon.png\"")) {
            return 3;
        }
        return item.getMy()? 1: 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_my, parent, false);
            return new MessageViewHolder(itemView);
        }
        else if(viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_he, parent, false);
            return new MessageViewHolder(itemView);
        }
        else if(viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_tips, parent, false);
            return new TipViewHolder(itemView);
        }
        else {
            // Reached only if getItemViewType returns something other than 1, 2 or 3.
            throw new IllegalStateException("Unexpected value: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Msg item = messages.get(position);

        // Recomputes the view type so the cast matches the holder that was created for this
        // position.
        if(getItemViewType(position) == 3) {
            TipViewHolder tipViewHolder = (TipViewHolder) holder;
            tipViewHolder.tipText.setText(item.getContent());

            return;
        }

        MessageViewHolder viewHolder = (MessageViewHolder) holder;

        // Only messages flagged to show their time display the timestamp. The else branch hides it
        // so a recycled row does not keep an old time.
        if(item.isDisplayTime()) {
            viewHolder.time.setVisibility(View.VISIBLE);
            // getTimestamp is passed to Date, so it is read as milliseconds since the epoch.
            viewHolder.time.setText(timeFormat.format(new Date(item.getTimestamp())));
        } else {
            viewHolder.time.setVisibility(View.GONE);
        }


        // A failed load shows the default avatar drawable, and corners are rounded with a 10-pixel
        // radius.
        Glide.with(context)
                .load(item.getAvatar())
                .error(R.drawable.image_weixin_default_avatar)
                .transform(new RoundedCorners(10))
                .into(viewHolder.avatar);


        // These four type codes show the picture view in place of the text. The inner branches all
        // load getImgPath and differ only in the error drawable they use.
        if(item.getType() == 3 || item.getType() == 43 || item.getType() == 47 || item.getType() == 1048625) {
            viewHolder.content.setVisibility(View.GONE);
            viewHolder.picture.setVisibility(View.VISIBLE);

            RequestManager glide = Glide.with(context);

            if (item.getType() == 3) { // 图片
                glide.load(item.getImgPath())
                        .error(R.drawable.image_error_message_picture)
                        .transform(new RoundedCorners(10))
                        .into(viewHolder.picture);

            } else if  (item.getType() == 43) {  // 视频
                glide.load(item.getImgPath())
                        .error(R.drawable.image_error_message_video)
                        .transform(new RoundedCorners(10))
                        .into(viewHolder.picture);
            } else if (item.getType() == 47 || item.getType() == 1048625) { // 自定义表情
                glide.load(item.getImgPath())
                        .error(R.drawable.image_error_message_expression)
                        .transform(new RoundedCorners(10))
                        .into(viewHolder.picture);
            }

        } else {

            // Each branch sets the visibility of both views, because holders are reused between
            // text and picture messages.
            viewHolder.picture.setVisibility(View.GONE);
            viewHolder.content.setVisibility(View.VISIBLE);

            viewHolder.content.setText(item.getContent());
            // Recovered messages get their own text color, so they stand apart from ordinary ones.
            viewHolder.content.setTextColor(item.getRecovery()?
                    context.getResources().getColor(R.color.colorMsgRecovery):
                    context.getResources().getColor(R.color.colorMsgDefault));
        }


        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener fires only for the other side's messages, using the position
                // captured when the row was bound.
                if(getItemViewType(position) == 2) {
                    listener.onMessageClick();
                }
            }
        });


    }


    static class TipViewHolder extends RecyclerView.ViewHolder {

        TextView tipText;
        public TipViewHolder(View itemView) {
            super(itemView);
            tipText = itemView.findViewById(R.id.tips);
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView content;
        TextView time;
        ImageView picture;

        public MessageViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            content = itemView.findViewById(R.id.text);
            time = itemView.findViewById(R.id.time);
            picture = itemView.findViewById(R.id.picture);
        }
    }

    public interface OnMessageClickListener {
        void onMessageClick();
    }
}
