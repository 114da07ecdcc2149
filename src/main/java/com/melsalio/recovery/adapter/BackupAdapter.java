/*
 * Fills a ListView with backup entries, inflating a fresh item_backups row on each getView call.
 * The list must be given through setBackups before the ListView asks for a count, because backups
 * starts as null. Each row shows the entry's name, a recovery label when the entry has no backup
 * file, and a latest label on position 0 only.
 */
package com.melsalio.recovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.bean.BackupsItem;

import java.util.List;

public class BackupAdapter extends BaseAdapter {


    private List<BackupsItem> backups;

    private LayoutInflater inflater;

    public BackupAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without notifying, so callers need notifyDataSetChanged
     * afterwards for a list already on screen to refresh.
     */
    public void setBackups(List<BackupsItem> backupList) {
        backups = backupList;
    }

    @Override
    public int getCount() {
        return backups.size();
    }

    @Override
    public Object getItem(int position) {
        return backups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View rowView = inflater.inflate(R.layout.item_backups, null);

        TextView name = rowView.findViewById(R.id.name);
        name.setText(backups.get(position).getName());

        TextView recoveryLabel = rowView.findViewById(R.id.recovery);
        // Entries without a backup file show the recovery label. Entries with one hide it with
        // GONE, so it takes no space.
        if (backups.get(position).getBackupFile() == null) {
            recoveryLabel.setVisibility(View.VISIBLE);
        } else {
            recoveryLabel.setVisibility(View.GONE);
        }

        TextView latestLabel = rowView.findViewById(R.id.latest);
        // The label marks whichever entry sits at index 0, so it means latest only when the caller
        // orders the list newest first.
        latestLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);


        return rowView;
    }
}
