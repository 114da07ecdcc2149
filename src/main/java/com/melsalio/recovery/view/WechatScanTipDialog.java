/*
 * A tip dialog with no title and one button, whose taps go to the listener from
 * setConfirmListener. With no listener set, a tap does nothing, and the dialog never dismisses
 * itself.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bai.one.R;

public class WechatScanTipDialog extends Dialog {

    public WechatScanTipDialog(Context context) {
        super(context);
        // The field must be set before initView, which inflates the layout from it.
        this.context = context;
        initView();
    }


    private Context context;
    private View.OnClickListener listener;

    private void initView() {

        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_wechat_scan_tip, null);
        //   按钮章节
        Button cancelBtn =  dialog.findViewById(R.id.btn_confirm);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });

        // The no-title request comes after inflating but before setContentView, which is still
        // allowed; a visible width of 1080 px gives content at least 864 px wide.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置宽度为可见区域宽度的80%
        final Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        dialog.setMinimumWidth((int) (rect.width() * 0.8f));
        setContentView(dialog);
    }


    /**
     * The button's handler reads this field at tap time, so setting it after construction works
     * and the latest listener wins.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }


}
