/*
 * Shows one shared full-page loading dialog with an optional message, and dismisses it, from any
 * thread. Every method that touches the static dialog locks on the class. showLoading shows or
 * updates the dialog directly on the main thread; otherwise it posts to the activity's UI thread,
 * and the posted show runs only if no dismissLoading came in between. dismissLoading calls dismiss
 * only while the owning activity is alive, and clears the reference in every case.
 */
package com.melsalio.recovery.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bai.one.R;

public class LoadingDialogHelper {

    private static Dialog loadingDialog;
    // Counts dismissLoading calls, so a show posted from another thread before a dismiss is dropped.
    private static int dismissCount;

    /**
     * The count rises even when there is no dialog, so a show already posted is still dropped. For
     * example, a show posted while the count is 3 sees 4 after a dismiss and does nothing.
     */
    public static synchronized void dismissLoading() {
        dismissCount++;
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            // The dialog's own context wraps the context it was built with, so the base context is
            // the one checked for an Activity.
            Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
            if (context instanceof Activity) {
                // isDestroyed exists only from API 17, so older versions check only isFinishing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    dismissSafely(loadingDialog);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                        && !((Activity) context).isFinishing()) {
                    dismissSafely(loadingDialog);
                }
            } else {
                dismissSafely(loadingDialog);
            }
        }
        // The reference is cleared even when dismiss was skipped, so the next show builds a new
        // dialog.
        loadingDialog = null;
    }

    public static synchronized void showLoading(Context context, String loadingText) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // 主线程直接显示，否则切换到 UI 线程
        if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showOrUpdateLoading(context, loadingText);
        } else {
            // On a background thread, only an Activity context can reach the UI thread. Any other
            // context shows nothing.
            if(context instanceof Activity) {
                final int dismissed = dismissCount;
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LoadingDialogHelper.class) {
                            if (dismissed == dismissCount) showOrUpdateLoading(context, loadingText);
                        }
                    }
                });
            }
        }
    }

    private synchronized static Dialog showOrUpdateLoading(Context context, String loadingText) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return null;
            }
        }
        // A dialog that is still showing is reused and only its message is changed. Otherwise a
        // new dialog replaces the reference.
        if ((null != loadingDialog) && loadingDialog.isShowing() && (null != loadingDialog && loadingDialog.isShowing())) {
            TextView loadingMessage = loadingDialog.findViewById(R.id.tv_upgrade_device_cut_off);
            if (!TextUtils.isEmpty(loadingText)) {
                loadingMessage.setText(loadingText);
                loadingMessage.setVisibility(View.VISIBLE);
            } else {
                loadingMessage.setVisibility(View.GONE);
            }
        } else {
            loadingDialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
            View v = LayoutInflater.from(context).inflate(R.layout.recovery_dialog_loading_full_page, null);
            TextView loadingMessage = v.findViewById(R.id.tv_upgrade_device_cut_off);
            ProgressBar progressBar = v.findViewById(R.id.pb_upgrade_device_cut_off);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBar.setIndeterminateTintList(loadingTint());
            }
            // When the text is empty at creation, the message view keeps the visibility set by the
            // layout.
            if (!TextUtils.isEmpty(loadingText)) {
                loadingMessage.setTextColor((Color.WHITE));
                loadingMessage.setText(loadingText);
                loadingMessage.setVisibility(View.VISIBLE);
            }
            loadingDialog.setContentView(v);// 设置布局
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
        return loadingDialog;
    }

    private static ColorStateList loadingTint() {
        return ColorStateList.valueOf(Color.WHITE);
    }

    private static void dismissSafely(Dialog loadingDialog) {
        // Any exception from dismiss is swallowed, so a dismiss that fails still lets
        // dismissLoading clear its reference.
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
