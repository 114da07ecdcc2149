/*
 * Shows a list of articles in a RecyclerView, one inflated row per item with a title, a thumbnail
 * loaded through Glide and a publish time formatted by TimeUtils. The caller supplies the list at
 * construction, and the adapter reads it by position on every bind and count. Row taps reach an
 * OnArticleClickListener only if one was set before that row was bound, and they report just the
 * position.
 */
package com.melsalio.recovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.bean.ArticleBean;
import com.melsalio.recovery.util.TimeUtils;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {


    private Context context;
    private List<ArticleBean> articles;


    private OnArticleClickListener listener;



    /**
     * Only the reference is stored, so changes the caller makes to the list show up after a notify
     * call on this adapter.
     */
    public ArticleAdapter(Context context, List<ArticleBean> articles) {
        this.context = context;
        this.articles = articles;
    }


    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social, parent, false);
        return new ArticleViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ArticleViewHolder holder, final int position) {

        ArticleBean article = articles.get(position);
        holder.title.setText(article.getTitle());
        com.bumptech.glide.Glide.with(context).load(article.getThumb()).into(holder.thumb);
        holder.time.setText(TimeUtils.formatDateTime(article.getPublish_time()));

        // The click handler is attached only when a listener already exists. Rows bound before
        // setListener get no handler until they are rebound, and a recycled holder keeps any
        // handler set on it earlier.
        if (listener != null) {
            // The lambda captures the position at bind time, so that is the index reported on a
            // tap.
            holder.container.setOnClickListener(v -> dispatchClick(position, v));
        }

    }


    @Override
    public int getItemCount() {
        return articles.size();
    }

    private void dispatchClick(int pos, View v) {
        listener.onArticleClick(pos);
    }

    public void setListener(OnArticleClickListener listener) {
        this.listener = listener;
    }


    static class ArticleViewHolder extends RecyclerView.ViewHolder {



        TextView title;
        TextView time;
        ImageView thumb;
        RelativeLayout container;


        public ArticleViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once when the holder is built, so later binds do not search
            // the row again.
            container = itemView.findViewById(R.id.llSocoal);
            title = itemView.findViewById(R.id.tvTitle);
            time = itemView.findViewById(R.id.tvTime);
            thumb = itemView.findViewById(R.id.ivLogo);
        }
    }

    /**
     * Callback for a tapped row; pos is the adapter position captured when that row was bound.
     */
    public interface OnArticleClickListener {
        public void onArticleClick(int pos);
    }

}
