/*
 * Handles the permission result for an update download. With every permission granted, it copies
 * the bean's download URL into the fragment and then starts the download thread, in that order,
 * because the runnable reads downloadUrl when it runs.
 */
package com.melsalio.recovery.ui.fragment;

import android.widget.Toast;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

class UpdatePermissionListener implements OnPermissionCallback {
    final UpdateDialogListener dialogListener;

    UpdatePermissionListener(final UpdateDialogListener dialogListener) {
        super();
        this.dialogListener = dialogListener;
    }

    @Override
    public void onGranted(final List<String> granted, final boolean allow) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // allow is false when only some of the permissions were granted. That case gets the
        // failure toast, not a download.
        if (allow) {
            dialogListener.homeFragment.downloadUrl = dialogListener.bean.getDownload_url();
            dialogListener.homeFragment.startDownload();
        } else {
            Toast.makeText(dialogListener.homeFragment.getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDenied(final List<String> denied, final boolean never) {
        if (never) {
            Toast.makeText(dialogListener.homeFragment.getActivity(), "被永久拒绝授权，请手动授予文件访问读写和相机权限", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(dialogListener.homeFragment.getActivity(), "权限申请失败", Toast.LENGTH_SHORT).show();
        }
    }
}
