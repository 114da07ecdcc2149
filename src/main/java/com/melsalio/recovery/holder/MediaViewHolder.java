/*
 * Caches the tile's child views once per holder, so binding a tile does not search the view tree
 * again.
 */
package com.melsalio.recovery.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;

/**
 * A tile of the photo and video grid: the thumbnail, the selected overlay, the trial badge and the
 * size line.
 */
public class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView mediaItemView;
    public View overlay;
    public View bottomContainer;
    public TextView bottomTip;

    public MediaViewHolder(View itemView) {
        super(itemView);
        mediaItemView = itemView.findViewById(R.id.iv_thumb);
        overlay = itemView.findViewById(R.id.view_overlay);
        // The badge container is the tv_free view, the same id FileViewHolder uses for its badge;
        // bottomTip is the size text.
        bottomContainer = itemView.findViewById(R.id.tv_free);
        bottomTip = itemView.findViewById(R.id.size);
    }
}
