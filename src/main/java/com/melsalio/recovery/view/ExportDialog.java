/*
 * Tells the user that items of a ServiceType have been exported, building the message once in the
 * constructor and showing it when onCreate inflates the layout. Photo and video types get a
 * message pointing to the phone's gallery. Every other type gets a message naming the directory
 * returned by FileUtils.getServiceDirPath. The single button dismisses the dialog and then calls
 * ExportListener.onCancel if a listener is set.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bai.one.R;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.util.FileUtils;

/**
 * 导出dialog
 */
public class ExportDialog extends Dialog {

    private Context context;
    /**
     * Fixed at construction, so a different type needs a new dialog.
     */
    private String message;
    public ExportListener listener;

    public ExportDialog(Context context, ServiceType serviceType){
        super(context);
        this.context = context;
        // Compares the short name against the two literal names for photos and videos; any other
        // short name, including a differently spelled one, takes the file-path branch.
        if (serviceType.getShortName().equals("照片") || serviceType.getShortName().equals("视频")){
            message = String.format("%s已经导出到手机相册中，请打开相册查看！", serviceType.getShortName());
        }else {
            // For a short name X, the message contains X followed by a path label and the
            // directory resolved for this context and type.
            message = String.format("%s已经导出，请查看%s", serviceType.getShortName(), "文件路径：" + FileUtils.getServiceDirPath(context, serviceType));
        }
    }

    public void setListener(ExportListener listener) {
        this.listener = listener;
    }

    public interface ExportListener {
        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_export, null);
        TextView textView = view.findViewById(R.id.desc);
        textView.setText(message);
        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onCancel();
                }
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The content is at least 80% as wide as the visible display frame.
        view.setMinimumWidth((int) (rect.width() * 0.8f));
        setContentView(view);
    }

}
