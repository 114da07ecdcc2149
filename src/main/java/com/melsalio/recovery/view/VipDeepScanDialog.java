/*
 * A dialog that says a quick scan showed only part of the items and offers a deep scan with
 * membership. The tip is filled from the given size, the close icon dismisses the dialog, and the
 * scan button's action is supplied later through setScanClickListener.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bai.one.R;

public class VipDeepScanDialog extends Dialog {

    /**
     * Both placeholders receive the same photoSize string in initView.
     */
    private String tipFormat = "当前为快速扫描仅显示了部分%1$s,开通会员解锁深度扫描显示全部%2$s";
    private TextView scanButton;

    public VipDeepScanDialog(Context context, String photoSize) {
        super(context);
        initView(context, photoSize);
    }

    void initView(Context context, String photoSize) {
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_vip_deep_scan, null);
        TextView tipTextView = dialog.findViewById(R.id.tv_tip);
        tipTextView.setText(String.format(tipFormat, photoSize,photoSize));
        scanButton = dialog.findViewById(R.id.btn_scan);
        ImageView closeImageView = dialog.findViewById(R.id.iv_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(dialog);
    }

    /**
     * 设置VIP开通点击事件
     */
    public void setScanClickListener(View.OnClickListener listener) {
        // If the layout lacks btn_scan, the listener is dropped; passing null clears any earlier
        // listener on the button.
        if (scanButton != null) {
            scanButton.setOnClickListener(listener);
        }
    }
}
