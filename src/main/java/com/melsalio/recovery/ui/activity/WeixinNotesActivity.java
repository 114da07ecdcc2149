/*
 * Shows the usage notes for the WeChat message recovery service: onInit sets the title and a fixed
 * three-point notice saying the phone's backup feature will be launched, the user finishes a few
 * simple steps there, then returns here to read messages.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity;

public class WeixinNotesActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.notes)
    TextView notes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_notes;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initActionBar(this.actionBar, false);
        actionBarTitle.setText("微信消息恢复服务");
        notes.setText("使用须知:\n\n" +
                "1.软件使用中会调起手机备份功能，用来备份微信消息\n" +
                "2.手机备份功能启动后，需要您做一些简单操作来完成\n" +
                "3.手机备份完，回到本软件即可查看微信消息");
    }

    @Override
    public void onInitListeners() {

    }

    @OnClick({R.id.next, R.id.action_bar_left_layout})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left_layout:
                finish();
                break;
            case R.id.next:
                // Finishing after starting StepsActivity takes this screen off the back stack, so
                // going back from the steps skips the notes.
                startActivity(new Intent(WeixinNotesActivity.this, StepsActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
}
