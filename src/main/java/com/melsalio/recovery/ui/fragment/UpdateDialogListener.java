package com.melsalio.recovery.ui.fragment;

import android.view.View;

import com.melsalio.recovery.bean.UpdateVersionBean;
import com.melsalio.recovery.view.VersionDialog;

import e.f.a.j_2;

class UpdateDialogListener implements VersionDialog.VersionDialogListener {
    final HomeFragment homeFragment;
    final UpdateVersionBean bean;

    UpdateDialogListener(final HomeFragment homeFragment, final UpdateVersionBean bean) {
        super();
        this.homeFragment = homeFragment;
        this.bean = bean;
    }

    @Override
    public void onCancel(final View param) {
        this.homeFragment.updateDialog.dismiss();
    }

    @Override
    public void onConfirm(final View param) {
        final j_2 request = j_2.g(this.homeFragment.getActivity());
        request.e("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        request.f(new UpdatePermissionListener(this));
    }
}
