/*
 * Bottom-anchored confirmation asking whether to leave a scan. Cancel only dismisses, while
 * confirm dismisses and then calls ExitListener.onConfirm with the tapped view. onCreate gives the
 * window a transparent background, bottom gravity, the share_animation window style and a minimum
 * content width of 90% of the visible frame.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bai.one.R;

public class ScanExitDialog extends Dialog {

    private Context context;
    private ExitListener listener;

    public ScanExitDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }
    public interface ExitListener {
        void onConfirm(View v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_scan_exit, null);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView done = view.findViewById(R.id.confirm);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onConfirm(v);
                }
            }
        });
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With bottom gravity, lp.y is measured from the bottom edge, so the -100 set below moves
        // the window 100 pixels further down than its default position.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // For example, a 1080-pixel frame gives a minimum width of 972 pixels.
        view.setMinimumWidth((int) (rect.width() * 0.9f));
        WindowManager.LayoutParams lp = window.getAttributes();
        rect.width();
        lp.y = -100;
        window.setAttributes(lp);
        setContentView(view);
    }
}
