/*
 * Non-cancelable, undimmed loading dialog that shows a message and three dots animating in a
 * staggered sequence. onCreate sets up the window and looks up the views. Each onStart schedules
 * the dot animations 0, 250 and 500 ms apart. showMessage shows the dialog if needed before
 * writing the text, because the title view is only found once onCreate has run during the first
 * show.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bai.one.R;

public class LoadingDialog extends Dialog {


    private TextView titleView;

    private ImageView firstDot, secondDot, thirdDot;


    public LoadingDialog(Context context) {
        super(context);

    }

    /**
     * Calling show first makes sure onCreate has run, so titleView is non-null when the text is
     * set; a second call while the dialog is showing only updates the text.
     */
    public void showMessage(String message) {
        if (!isShowing()) {
            show();
        }
        titleView.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A dim amount of zero leaves the screen behind fully visible.
        getWindow().setDimAmount(0f);
        setContentView(R.layout.dialog_loading);
        // With both cancel flags off, back presses and outside touches do not close it, so the
        // caller must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(butterknife.R.id.title);
        firstDot = findViewById(R.id.dot1);
        secondDot = findViewById(R.id.dot2);
        thirdDot = findViewById(R.id.dot3);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first dot starts when the view's message queue runs, and the 250 and 500 ms delays
        // start the second and third dots a quarter and half second later, producing a wave.
        firstDot.post(new Runnable() {
            @Override
            public void run() {
                firstDot.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dot));
            }
        });
        secondDot.postDelayed(new Runnable() {
            @Override
            public void run() {
                secondDot.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dot));
            }
        }, 250);
        thirdDot.postDelayed(new Runnable() {
            @Override
            public void run() {
                thirdDot.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dot));
            }
        }, 500);
    }
}
