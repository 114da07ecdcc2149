/*
 * Two-button dialog telling the user a backup cannot be made. Each button dismisses the dialog
 * first and then calls the matching BackupListener method, onCancel or onDone, if a listener is
 * set. The view is built in onCreate, and the listener is read at click time, so it can be set any
 * time before a tap.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bai.one.R;

public class UnableToBackupDialog extends Dialog {

    private Context context;
    private BackupListener listener;

    public UnableToBackupDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(BackupListener listener) {
        this.listener = listener;
    }
    /**
     * onDone answers the done button and onCancel the cancel button.
     */
    public interface BackupListener {
        void onDone();
        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_unable_to_backup, null);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener reacts.
                dismiss();
                if (listener != null){
                    listener.onCancel();
                }
            }
        });
        view.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onDone();
                }
            }
        });
        // The title removal is requested before setContentView, the order the platform requires
        // for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
    }
}
