/*
 * Shows a confirmation dialog warning that items of the given ServiceType cannot be recovered once
 * fully deleted. The constructor only stores the context and type, and onCreate builds the view
 * when the dialog is first shown. The confirm button dismisses the dialog and then notifies the
 * DeleteListener, while cancel only dismisses. The listener is read at click time, so setListener
 * may be called any time before the tap.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.bean.ServiceType;

public class DeleteFileDialog extends Dialog {

    /**
     * Kept so onCreate, which runs later than the constructor, can inflate the layout.
     */
    private Context context;
    private DeleteListener listener;
    private ServiceType serviceType;

    public DeleteFileDialog(Context context, ServiceType serviceType) {
        super(context);
        this.context = context;
        this.serviceType = serviceType;
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }
    /**
     * Callback for the confirm button only; cancelling produces no callback.
     */
    public interface DeleteListener {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_delete_file, null);
        TextView textView = view.findViewById(R.id.desc);
        // The type's short name is prefixed to a fixed warning sentence, so a null short name
        // would print as the text null.
        textView.setText(serviceType.getShortName()+"彻底删除后将无法恢复，你确定要继续执行删除吗？");
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView done = view.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it is already closing when
                // the listener starts its delete work or opens another screen.
                dismiss();
                if (listener != null){
                    listener.onConfirm();
                }
            }
        });
        // A transparent window background removes the default dialog background, so only the
        // inflated view draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The minimum width is 80% of the visible display frame; for example, a 1080-pixel frame
        // gives 864 pixels.
        view.setMinimumWidth((int) (rect.width() * 0.8f));
        setContentView(view);

    }
}
