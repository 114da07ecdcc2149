/*
 * Looks up each child view once, when the holder is made, so binding a row only sets values; an id
 * missing from the row layout leaves its field null.
 */
package com.melsalio.recovery.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;

/**
 * A row of the voice and document list: type icon, name, time, size, trial badge and check box.
 */
public class FileViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconFileType;
    public TextView fileName;
    public TextView modifiedTime;
    public TextView fileSize;
    public View flagView;
    public CheckBox imageCheck;
    public View preCheckView;

    public FileViewHolder(View itemView) {
        super(itemView);
        iconFileType = itemView.findViewById(R.id.icon);
        fileName = itemView.findViewById(R.id.name);
        modifiedTime = itemView.findViewById(R.id.time);
        fileSize = itemView.findViewById(R.id.size);
        // The trial badge is the view with id tv_free.
        flagView = itemView.findViewById(R.id.tv_free);
        imageCheck = itemView.findViewById(R.id.checkbox);
        // Both the check box and the layout around it are held, so each can be shown, hidden or
        // given a click on its own.
        preCheckView = itemView.findViewById(R.id.checkbox_layout);
    }
}
