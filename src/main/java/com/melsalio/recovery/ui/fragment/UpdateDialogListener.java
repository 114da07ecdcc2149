/*
 * Links the update dialog's buttons to HomeFragment. Cancel dismisses the fragment's shared
 * dialog. Confirm requests the two storage permissions and passes itself to
 * UpdatePermissionListener, which starts the download for this bean.
 */
package com.melsalio.recovery.ui.fragment;

import android.view.View;

import com.melsalio.recovery.bean.UpdateVersionBean;
import com.melsalio.recovery.view.VersionDialog;

import com.hjq.permissions.XXPermissions;

class UpdateDialogListener implements VersionDialog.VersionDialogListener {
    final HomeFragment homeFragment;
    final UpdateVersionBean bean;

    UpdateDialogListener(final HomeFragment homeFragment, final UpdateVersionBean bean) {
        super();
        this.homeFragment = homeFragment;
        this.bean = bean;
    }

    @Override
    public void onCancel(final View view) {
        this.homeFragment.updateDialog.dismiss();
    }

    @Override
    public void onConfirm(final View view) {
        final XXPermissions request = XXPermissions.with(this.homeFragment.getActivity());
        request.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.request(new UpdatePermissionListener(this));
    }
}
