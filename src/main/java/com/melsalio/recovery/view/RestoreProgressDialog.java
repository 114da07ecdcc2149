/*
 * Non-cancelable progress dialog for a restore run, showing a spinning icon, a current path and an
 * optional progress/total counter. onCreate sets up the window, finds the views, hides the counter
 * when showProgress is false and builds the rotation. onStart starts the rotation on the icon each
 * time the dialog is shown. showWithTotal and showPath show the dialog before touching the text
 * views, since those views only exist after onCreate, and updateProgress expects that to have
 * happened.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bai.one.R;

public class RestoreProgressDialog extends Dialog {

    private ImageView iconView;
    private TextView progressView, pathView;
    private AnimationSet animationSet;
    /**
     * Defaults to true; only the two-argument constructor can turn the counter off.
     */
    private boolean showProgress = true;
    public RestoreProgressDialog(Context context) {
        super(context);
    }

    /**
     * Builds one full turn every 1000 ms around the icon's centre, repeated without end.
     */
    private void initAnimation() {
        // 创建一个AnimationSet对象，参数为Boolean型，
        // true表示子动画共享AnimationSet的interpolator，false则各自使用自己的
        animationSet = new AnimationSet(true);
        // 创建一个RotateAnimation对象，参1、参2表示起始、结束角度，后四个参数为旋转中心
        RotateAnimation rotateAnim = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setStartOffset(0);  //执行前的等待时间
        rotateAnim.setDuration(1000);  //动画执行时间
        // Because the set was created with true, this linear interpolator replaces the rotation's
        // own, so the spin runs at constant speed instead of easing at each turn.
        animationSet.setInterpolator(new LinearInterpolator());
        // 把animation对象添加到AnimationSet当中
        animationSet.addAnimation(rotateAnim);
    }


    /**
     * Writes the counter as progress/total, so 3 and 10 give 3/10; the views are assigned in
     * onCreate, so the dialog must have been shown once first.
     */
    public void updateProgress(String path, int progress, int total) {
        pathView.setText(path);
        progressView.setText(progress + "/" + total);
    }

    public void showWithTotal(int total) {
        super.show();
        // Resets the display to an empty path and 0/total.
        updateProgress("", 0, total);
    }

    public void showPath(String path) {
        super.show();
        pathView.setText(path);
    }

    public RestoreProgressDialog(Context context, boolean showProgress) {
        super(context);
        this.showProgress = showProgress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
        setContentView(R.layout.dialog_restore);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        iconView = findViewById(R.id.iv_ing);
        progressView = findViewById(R.id.progress);
        // The counter is hidden, but updateProgress still writes to it.
        if (!showProgress) {
            progressView.setVisibility(View.GONE);
        }
        pathView = findViewById(R.id.path);
        initAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        iconView.startAnimation(animationSet);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
