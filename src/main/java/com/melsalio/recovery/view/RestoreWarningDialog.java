/*
 * Warning dialog urging the user to restore soon, with two buttons whose clicks go to a
 * CloseListener. Neither button dismisses the dialog itself. mode decides the cancel button's
 * label: 1 means delete mode and any other value means restore mode. The message comes from the
 * ServiceType constructor or from setMessage, which must be called before the first show because
 * onCreate copies it into the view only once.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.bean.ServiceType;

public class RestoreWarningDialog extends Dialog {
    private Context context;
    private int mode; //mode = 1 删除模式   其他为恢复模式

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }

    private CloseListener listener;

    /**
     * This constructor leaves message null, so the text stays empty unless setMessage supplies one
     * before showing.
     */
    public RestoreWarningDialog(Context context,int mode){
        super(context);
        this.context = context;
        this.mode=mode;
    }

    private String message;

    public RestoreWarningDialog(Context context, ServiceType type,int mode) {
        super(context);
        this.context = context;
        this.mode=mode;
        message = String.format("尽早恢复，否则误删的%1$s会被系统碎片覆盖，造成永久丢失", type.getShortName());
    }
    /**
     * Null or empty input is ignored, keeping the earlier message.
     */
    public void setMessage(String message){
        if (!TextUtils.isEmpty(message)){
            this.message = message;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_files_close, null);
        TextView textView = view.findViewById(R.id.desc);
        textView.setText(message);
        TextView cancel = view.findViewById(R.id.cancel);
        // Only mode 1 gets the continue-delete label; mode 0 or 2, for example, both get
        // continue-restore.
        if(mode==1){
            cancel.setText("继续删除");
        }else {
            cancel.setText("继续恢复");
        }
        // The listener decides whether to dismiss, so the dialog otherwise stays open after either
        // tap.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseCancelClick(v);
                }
            }
        });
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseConfirmClick(v);
                }
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The minimum width is 80% of the visible frame width.
        view.setMinimumWidth((int) (rect.width() * 0.8f));
        setContentView(view);
    }

    public interface CloseListener {
        void onCloseCancelClick(View v);
        void onCloseConfirmClick(View v);
    }
}
