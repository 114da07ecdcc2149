/*
 * Success-dialog button for a restore that included paid items: it opens RestoredActivity with the
 * kind, product id and pay state taken from the restoring activity, then closes the dialog.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.view.View;

import com.melsalio.recovery.view.RestoreSuccessDialog;

class RestoredClickListener implements View.OnClickListener {
    final RestoreTask restoreTask;
    final RestoreSuccessDialog successDialog;

    RestoredClickListener(RestoreTask restoreTask, RestoreSuccessDialog successDialog) {
        this.restoreTask = restoreTask;
        this.successDialog = successDialog;
    }


    @Override
    public void onClick(View v) { // 点击跳转到已恢复文件页
        // Every value comes from the activity that started the restore, reached through the task.
        Intent intent = new Intent(restoreTask.filesActivity, RestoredActivity.class);
        intent.putExtra("service_type", restoreTask.filesActivity.serviceType.name());
        intent.putExtra("productId", restoreTask.filesActivity.getIntent().getIntExtra("productId", 0));
        intent.putExtra("isPay", restoreTask.filesActivity.isPay);
        restoreTask.filesActivity.startActivity(intent);
        successDialog.dismiss();
    }
}
