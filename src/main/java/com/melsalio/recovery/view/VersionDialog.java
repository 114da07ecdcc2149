/*
 * An update prompt with no title, a transparent background and content at least 80% of the visible
 * frame's width. Confirm shows the progress bar, passes the tap to the listener and disables
 * itself; callers then move the bar through setProgress. setCancelVisible hides or shows the
 * cancel button, and setTexts fills the title and the description.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bai.one.R;

public class VersionDialog extends Dialog {

    public VersionDialog(Context context) {
        super(context);
        initView(context);
    }


    private VersionDialogListener listener;

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel(view);
        }
    }

    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * The bar appears only when a listener exists, but the button is disabled either way, so a
     * second tap cannot start the action again; nothing in this class enables it again.
     */
    private void onConfirmClick(View view) {
        if (null != listener) {
            progressBar.setVisibility(View.VISIBLE);
            listener.onConfirm(view);
        }
        confirmButton.setEnabled(false);

    }


    /**
     * The feature request comes before setContentView, as Android requires; a visible width of
     * 1080 px gives a minimum content width of 864 px.
     */
    void initView(Context context) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置宽度为可见区域宽度的80%
        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        View mView = View.inflate(context, R.layout.dialog_version, null);
        mView.setMinimumWidth((int) (rect.width() * 0.8f));

        setContentView(mView);

        titleView = mView.findViewById(R.id.version_title);
        descView = mView.findViewById(R.id.version_desc);
        progressBar = mView.findViewById(R.id.version_pbar);
        cancelButton = mView.findViewById(R.id.tv_version_cancel);
        confirmButton = mView.findViewById(R.id.tv_version_confirm);

        cancelButton.setOnClickListener(v -> {
            onCancelClick(v);
        });

        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });

    }

    public void setListener(VersionDialogListener listener) {
        this.listener = listener;
    }

    //force 为 1 时隐藏取消按钮
    public void setCancelVisible(int force) {
        // Only exactly 1 hides the button; 0, 2 or a negative value shows it.
        if (force == 1) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

    }

    private TextView descView;

    private TextView titleView;

    //更新进度条
    private ProgressBar progressBar;

    public void setTexts(String title, String desc) {
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        if (!TextUtils.isEmpty(desc))
            descView.setText(desc);

    }

    /**
     * The value goes straight to the ProgressBar, so it is measured against that bar's max.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public interface VersionDialogListener {
        /**
         * 取消事件
         */
        void onCancel(View view);

        /**
         * 确定事件
         */
        void onConfirm(View view);

    }


}
