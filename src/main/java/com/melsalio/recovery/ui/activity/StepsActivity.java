/*
 * Shows a swipeable gallery of tutorial images with two actions. The first tries to open the phone
 * maker's own backup app through explicit component names and falls back to an unable-to-backup
 * dialog. The second, like the dialog's done action, goes to WeixinBackupsActivity and closes this
 * screen. Clicks arrive through the click method, which StepsActivity_ViewBinding wires to three
 * views.
 */
package com.melsalio.recovery.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.adapter.ResourceImageAdapter;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.SharedPreferencesCache;
import com.melsalio.recovery.view.UnableToBackupDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class StepsActivity extends BaseActivity implements UnableToBackupDialog.BackupListener {
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.gallery)
    Gallery gallery;

    /**
     * Built once in initData with this activity as its listener, so onDone and onCancel below
     * receive its buttons.
     */
    private UnableToBackupDialog backupDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_steps;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initActionBar(actionBar, false);
        backupDialog = new UnableToBackupDialog(this);
        backupDialog.setListener(this);

        // tutorialImages is a field initializer, so it is already filled when initData runs even
        // though it is declared later in the class.
        gallery.setAdapter(new ResourceImageAdapter(this, Arrays.asList(tutorialImages)));
    }

    @OnClick({R.id.button1, R.id.button2, R.id.action_bar_left_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left_layout:
                finish();
                break;
            case R.id.backup_tutorial:
                onCancel();
                return;
            // Candidates depend on the detected device maker and are tried in list order. On an
            // unrecognised device the list is empty, so the dialog shows at once.
            case R.id.button1:
                // Candidates depend on the detected device maker and are tried in list order. On
                // an unrecognised device, or when none opens, the unable-to-backup dialog shows.
                ArrayList<Intent> intents = new ArrayList<>();
                if (DeviceUtils.isHuaweiOrHonor()) {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.huawei.KoBackup", "com.huawei.KoBackup.InitializeActivity");
                    intent.setComponent(componentName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intents.add(intent);
                } else if (DeviceUtils.isXiaomi()) {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.miui.backup", "com.miui.backup.BackupActivity");
                    intent.setComponent(componentName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intents.add(intent);
                } else if (DeviceUtils.isOppo()) {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName("com.coloros.backuprestore", "com.coloros.backuprestore.BootActivity");
                    intent.setComponent(componentName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intents.add(intent);
                    Intent intent1 = new Intent();
                    ComponentName componentName1 = new ComponentName("com.coloros.backuprestore", "com.coloros.backuprestore.activity.BootActivity");
                    intent1.setComponent(componentName1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intents.add(intent1);
                    Intent intent2 = new Intent();
                    ComponentName componentName2 = new ComponentName("com.oppo.backuprestore", "com.oppo.backuprestore.BootActivity");
                    intent2.setComponent(componentName2);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intents.add(intent2);
                } else if (DeviceUtils.isMeizu()) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.meizu.backup", "com.meizu.backup.mvp.main.MainBackActivity"));
                    intent.setAction("android.intent.action.BACKUP_RESTORE");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intents.add(intent);
                    Intent intent1 = new Intent();
                    intent1.setComponent(new ComponentName("com.meizu.backup", "com.meizu.backup.ui.MainBackupAct"));
                    intent1.setAction("android.intent.action.BACKUP_RESTORE");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intents.add(intent1);
                }
                // 依次尝试打开系统备份应用，成功一个即返回
                for (Intent intent : intents) {
                    // Only ActivityNotFoundException is caught, so a missing component moves on to
                    // the next candidate. The launch time is saved only after a start succeeds,
                    // and the return skips the dialog.
                    try {
                        startActivity(intent);
                        SharedPreferencesCache.saveGotoTime(this, System.currentTimeMillis());
                        return;
                    } catch (ActivityNotFoundException ignore) {
                    }
                }
                backupDialog.show();
                break;
            case R.id.button2:
                startActivity(new Intent(this, WeixinBackupsActivity.class));
                finish();
                break;
        }
    }

    /**
     * Passed through Arrays.asList to ResourceImageAdapter as the gallery's pages, in this order.
     */
    public Integer[] tutorialImages = {R.mipmap.backup_xiaomi_step1, R.mipmap.backup_xiaomi_step2,
            R.mipmap.backup_xiaomi_step3, R.mipmap.backup_xiaomi_step4,
            R.mipmap.backup_xiaomi_step5};

    /**
     * Empty, so cancelling the dialog just leaves the user on this screen.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Same destination as button2: the WeChat backup screen, then this activity finishes.
     */
    @Override
    public void onDone() {
        startActivity(new Intent(this, WeixinBackupsActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
