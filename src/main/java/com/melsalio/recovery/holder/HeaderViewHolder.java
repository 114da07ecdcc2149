/*
 * Holds the single title view of a header row, found by id when the holder is made; binding a
 * header only sets its text.
 */
package com.melsalio.recovery.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;

/**
 * A header row of the files list, such as a day of restored files.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerTitle;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        headerTitle = itemView.findViewById(R.id.title);
    }
}
