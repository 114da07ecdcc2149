/*
 * A two-button dialog built on the dialog_confirm2 layout, with no title and a transparent window,
 * and content at least 80% of the visible frame's width. A cancel or confirm tap is forwarded to
 * the listener from setListener, and setTexts changes the title and the description.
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
import android.widget.TextView;

import com.bai.one.R;

public class ConfirmTwoDialog extends Dialog {

    public ConfirmTwoDialog(Context context) {
        super(context);
        initView(context);
    }


    private ConfirmTwoDialogListener listener;

    /**
     * Without a listener, a tap has no effect; nothing here dismisses the dialog, so the listener
     * has to do it.
     */
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel(view);
        }
    }

    private TextView cancelButton;
    private TextView confirmButton;

    private void onConfirmClick(View view) {
        if (null != listener) {
            listener.onConfirm(view);
        }
    }

    /**
     * The no-title request precedes setContentView, as Android requires. For example, a visible
     * width of 720 px gives content at least 576 px wide.
     */
    void initView(Context context) {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置宽度为可见区域宽度的80%
        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        View mView = View.inflate(context, R.layout.dialog_confirm2, null);
        mView.setMinimumWidth((int) (rect.width() * 0.8f));
        setContentView(mView);

        titleView = mView.findViewById(R.id.title);
        descView = mView.findViewById(R.id.desc);
        cancelButton = mView.findViewById(R.id.tv_cancel);
        confirmButton = mView.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(v -> {
            onCancelClick(v);
        });
        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });

    }

    public void setListener(ConfirmTwoDialogListener listener) {
        this.listener = listener;
    }


    private TextView descView;

    private TextView titleView;

    /**
     * Each text is replaced only when non-empty; a null or empty value keeps the layout's own
     * text.
     */
    public void setTexts(String title, String desc) {
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        if (!TextUtils.isEmpty(desc))
            descView.setText(desc);

    }

    public interface ConfirmTwoDialogListener {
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
