/*
 * Success-dialog button for an all-trial restore: it reports the restored count with action 2,
 * which on success starts the export in MediaScanTask, then closes the dialog.
 */
package com.melsalio.recovery.ui.activity;

import android.view.View;

import com.melsalio.recovery.view.RestoreSuccessDialog;

class RetryClickListener implements View.OnClickListener {
    final RestoreTask restoreTask;
    final RestoreSuccessDialog successDialog;

    RetryClickListener(RestoreTask restoreTask, RestoreSuccessDialog successDialog) {
        this.restoreTask = restoreTask;
        this.successDialog = successDialog;
    }

    @Override
    public void onClick(View v) {
        // Action 2 selects the export branch of createTrialProduct; the count is the size of the
        // restored selection.
        restoreTask.filesActivity.createTrialProduct(restoreTask.selectedFiles.size(), 2);
        successDialog.dismiss();
    }
}
