/*
 * Builds a privacy and user-agreement dialog whose view is set up entirely in the constructor, so
 * every view field is ready before show. Each clickable text (privacy policy, user agreement,
 * cancel, next, confirm) forwards its click to the matching PrivacyListener method through a
 * private handler. The dialog never dismisses itself on these clicks. showText, setTitle and
 * showSecondaryLayout let the caller switch the body from the HTML view to plain text, replace the
 * title, and swap the primary layout for the secondary one.
 */
package com.melsalio.recovery.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bai.one.R;
import com.mivitix.tools.widget.html.HTMLWebView;

public class PrivacyDialog extends Dialog {


    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    /**
     * Read at click time, so it can be set before or after the dialog is shown.
     */
    private PrivacyListener listener;
    private TextView titleView, privacyPolicyView, userAgreementView, cancelView, confirmView,contentView,nextView;

    private LinearLayout primaryLayout,secondaryLayout;

    private HTMLWebView webView;

    public PrivacyDialog(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Each method receives the tapped view; the dialog stays open unless the listener closes it.
     */
    public interface PrivacyListener {
        void onNextClick(View v);

        void onUserAgreementClick(View v);

        void onPrivacyClick(View v);

        void onCancel(View v);

        void onConfirm(View v);
    }

    /**
     * Runs from the constructor before onCreate, and requests the no-title feature before
     * setContentView, the order window features require.
     */
    void initView(Context  context){
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        View view = View.inflate(context, R.layout.dialog_privacy, null);
        // Two widths are applied: the view's minimum width is 80% of the visible frame, and the
        // window attribute width is 80% of the default display width, for example 864 pixels on a
        // 1080-pixel display.
        view.setMinimumWidth((int) (rect.width() * 0.8f));
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        getWindow().getAttributes().width = (int) (display.getWidth() * 0.8);
        setContentView(view);
        titleView = view.findViewById(butterknife.R.id.title);
        contentView = view.findViewById(R.id.textView);
        privacyPolicyView = view.findViewById(R.id.tv_privacy);
        userAgreementView = view.findViewById(R.id.tv_user);
        nextView = view.findViewById(R.id.tv_next);
        webView = view.findViewById(R.id.htmlwebview_web);
        primaryLayout = view.findViewById(R.id.ll);
        secondaryLayout = view.findViewById(R.id.ll1);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        // Each lambda routes to a private handler that checks for a listener at click time.
        privacyPolicyView.setOnClickListener((v)->onPrivacyClick(v));
        userAgreementView.setOnClickListener((v)->onUserAgreementClick(v));
        cancelView.setOnClickListener((v)->onCancelClick(v));
        nextView.setOnClickListener((v)->onNextClick(v));

        confirmView.setOnClickListener((v)->onConfirmClick(v));

    }


    private void onPrivacyClick(View v) {
        if (listener != null) {
            listener.onPrivacyClick(v);
        }
    }

    private void onUserAgreementClick(View v) {
        if (listener != null) {
            listener.onUserAgreementClick(v);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel(v);
        }
    }

    private void onNextClick(View v){
        if (listener != null){
            listener.onNextClick(v);
        }
    }
    private void onConfirmClick(View v){
        if (listener != null){
            listener.onConfirm(v);
        }
    }

    /**
     * Hides the web view and shows plain text instead; concatenating with an empty string turns a
     * null text into the word null.
     */
    public void showText(String text){
        webView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        contentView.setText("" + text);
    }
    /**
     * Null or empty titles are ignored, so the current title stays.
     */
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

  /**
   * One-way switch: no method here brings the primary layout back.
   */
  public void showSecondaryLayout(){
        primaryLayout.setVisibility(View.GONE);
        secondaryLayout.setVisibility(View.VISIBLE);
  }

}
