/*
 * Reports how many items of a ServiceType were restored, with a close button that dismisses and a
 * check button whose label and action the caller supplies. The view is built in the constructor,
 * so both setters work before show.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.bean.ServiceType;

public class RestoreSuccessDialog extends Dialog {




    private Button checkButton;
    /**
     * Positional placeholders: 1 takes the count and 2 the type's short name, so 5 and a short
     * name fill in as 5 followed by that name.
     */
    private String messageFormat = "你有%1$s个%2$s恢复成功(*^▽^*)";

    public RestoreSuccessDialog(Context context, int num, ServiceType type) {
        super(context);
        initView(context,num,type);
    }

    private void onCloseClick(View v) {
        dismiss();
    }




    void initView(Context context, int num, ServiceType type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_restore_success, null);
        TextView textView =  view.findViewById(R.id.tv_restore_tip);
        // num is turned into a string because the format uses %s for the count.
        textView.setText(String.format(messageFormat,num+"",type.getShortName()));
        Button closeButton = view.findViewById(R.id.btn_cancel);
        checkButton = view.findViewById(R.id.btn_check);
        closeButton.setOnClickListener((v)->onCloseClick(v));
        setContentView(view);
    }

    /**
     * Null or empty text keeps the button's current label.
     */
    public void setCheckButtonText(String text){
        if (text == null || text.equals("")){
            return;
        }
        checkButton.setText(text);
    }

    /**
     * This is the only place the check button gets a click listener in this class.
     */
    public void setCheckClickListener(View.OnClickListener listener){
        if (checkButton != null) {
            checkButton.setOnClickListener(listener);
        }
    }
}
