/*
 * Non-focusable popup showing scan progress as a bar, a percentage and a description, with a stop
 * control that reports taps to StopListener. The constructor inflates the content and finds every
 * view, so all setters work before the popup is shown. setMax and setProgress share the max field:
 * the bar uses it as its range, and the percentage is progress divided by it.
 */
package com.melsalio.recovery.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bai.one.R;

import java.text.DecimalFormat;

public class ScanProgressPopup extends PopupWindow {

    private TextView descView, percentView, stopView;
    private ProgressBar progressBar;
    private WindowManager windowManager;
    private StopListener listener;

    /**
     * Two-decimal percent, so 0.1234 formats as 12.34%.
     */
    final DecimalFormat percentFormat = new DecimalFormat("0.00%");

    /**
     * Starts at 10000 and is kept in step with the bar's maximum by setMax.
     */
    private int max = 10000;

    public ScanProgressPopup(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setContentView(LayoutInflater.from(context).inflate(R.layout.window_scan_progress, null));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth((int) (windowManager.getDefaultDisplay().getWidth() * 0.8));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Without focus, key input such as back goes to the window beneath, and outside touches do
        // not close the popup.
        setFocusable(false);
        setOutsideTouchable(false);
        TextView titleView = getContentView().findViewById(butterknife.R.id.title);
        progressBar = getContentView().findViewById(R.id.pb_process);
        descView = getContentView().findViewById(R.id.desc);
        percentView = getContentView().findViewById(R.id.percent);
        stopView = getContentView().findViewById(R.id.stop);
        stopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onStopClick(v);
                }
            }
        });
    }


    public void setDescription(String text) {
        descView.setText(text);
    }

    public void setMax(int max){
        this.max = max;
        progressBar.setMax(max);
    }

    public void setListener(StopListener listener) {
        this.listener = listener;
    }

    public interface StopListener {
        void onStopClick(View v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Progress 2500 of max 10000 gives 0.25, shown as 25.00%; the float cast avoids integer
        // division, which would give 0.
        percentView.setText(percentFormat.format((float) progress / max));
    }
}
