/*
 * Finishes the restore started by FilesActivity.restoreSelectedFiles: the SaveFilesTask superclass
 * does the saving, and this subclass drives the activity's progress dialog through its
 * package-private fields and picks the success dialog. If every selected position is a free trial
 * item, the dialog's button reports the trial count and exports through RetryClickListener;
 * otherwise it opens the restored list through RestoredClickListener.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Context;
import android.os.Message;

import com.melsalio.recovery.bean.FileEntity;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.task.SaveFilesTask;
import com.melsalio.recovery.view.RestoreSuccessDialog;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.Map;
import java.util.Set;

/**
 * 恢复文件task
 */
class RestoreTask extends SaveFilesTask {
    final FilesActivity filesActivity;
    /**
     * Raw map from list position to FileEntity, the same map the activity passes to execute.
     */
    final Map selectedFiles;

    RestoreTask(FilesActivity filesActivity, Context context, ServiceType serviceType, Map map) {
        super(context, serviceType);
        this.filesActivity = filesActivity;
        selectedFiles = map;
    }

    @Override
    public void onPostExecute(Boolean saved) {
        filesActivity.progressDialog.dismiss();
        if (!saved) {
            ToastUtils.s(filesActivity, "恢复失败");
            return;
        }
        //判断所有选中的是否全是试用项类型
        filesActivity.allSelectedFree = true;
        for (Integer i : (Set<Integer>) selectedFiles.keySet()) {
            if (i >= filesActivity.freeNum) {
                filesActivity.allSelectedFree = false;
                break;
            }
        }

        if (!filesActivity.allSelectedFree) {
            RestoreSuccessDialog successDialog = new RestoreSuccessDialog(filesActivity.mContext, selectedFiles.size(), filesActivity.serviceType);
            successDialog.setCheckClickListener(new RestoredClickListener(this, successDialog));
            successDialog.show();
        } else {
            RestoreSuccessDialog successDialog = new RestoreSuccessDialog(filesActivity.mContext, selectedFiles.size(), filesActivity.serviceType);
            successDialog.setCheckButtonText("确定");
            successDialog.setCheckClickListener(new RetryClickListener(this, successDialog));
            successDialog.show();
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        Message msg = new Message();
        msg.what = 3;
        // Progress slot 0 is the selectedFiles key whose name is shown; slots 1 and 2 are passed
        // through as arg1 and arg2.
        msg.arg1 = progress[1];
        msg.arg2 = progress[2];
        msg.obj = ((FileEntity) selectedFiles.get(progress[0])).getName();
        // Sent through the activity's handler as message 3 so the dialog is updated on the main
        // thread.
        filesActivity.handler.sendMessage(msg);
    }

    @Override
    public void onPreExecute() { //会在后台任务开始执行之前调用，运行在UI线程上。
        // Opens the progress dialog sized to the number of selected files before the save starts.
        filesActivity.progressDialog.showWithTotal(selectedFiles.size());
    }
}
