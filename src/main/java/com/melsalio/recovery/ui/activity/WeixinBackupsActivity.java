/*
 * Lists WeChat backups made by the phone's own backup tool on external storage and lets the user
 * open one for recovery. onInit starts BackupsLoadTask, which posts message 1 to show the loading
 * dialog, scans the maker-specific backup locations on a background thread into backupsItems, then
 * posts message 2 so the handler binds the list on the main thread. Tapping an item checks for a
 * marker file in that backup's recovery directory and opens either the accounts screen directly or
 * the recovering screen first. The handler also has codes 17 to 19 that drive a restore progress
 * dialog.
 */
package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.adapter.BackupAdapter;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.BackupsItem;
import com.melsalio.recovery.bean.ServiceType;
import com.melsalio.recovery.task.StringComparator;
import com.melsalio.recovery.util.DeviceUtils;
import com.melsalio.recovery.util.RecoveryPaths;
import com.melsalio.recovery.view.LoadingDialog;
import com.melsalio.recovery.view.RestoreProgressDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class WeixinBackupsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.list_view)
    ListView mListView;

    private BackupAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * The load task replaces this list as a whole instead of filling it in place; the main thread
     * reads it only after message 2, once the task has finished.
     */
    private List<BackupsItem> backupsItems = new ArrayList<>();
    private ServiceType serviceType;
    private RestoreProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_backups;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        this.initActionBar(this.actionBar, false);

        loadingDialog = new LoadingDialog(this);
        adapter = new BackupAdapter(this);
        mListView.setOnItemClickListener(this);
        new BackupsLoadTask().execute();
    }

    @Override
    public void onInitListeners() {

    }

    /**
     * Created with the activity on the main thread, so messages are handled there; each what code
     * selects one UI step.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadingDialog.showMessage("加载中..");
                    break;
                case 2:
                    loadingDialog.dismiss();
                    adapter.setBackups(backupsItems);
                    mListView.setAdapter(adapter);
                    break;
                // Code 17 relies on code 19 having created progressDialog; it shows the dialog
                // once and updates the path text on every message.
                case 17:
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    progressDialog.showPath(msg.obj + "");
                    break;
                // Code 18 closes the dialog if open and opens the accounts screen with the
                // BackupsItem carried in msg.obj and the service type's enum name.
                case 18:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(WeixinBackupsActivity.this, WeixinAccountsActivity.class);
                    intent.putExtra("backup", (BackupsItem) msg.obj);
                    intent.putExtra("service_type", serviceType.name());
                    startActivity(intent);
                    break;
                case 19:
                    progressDialog = new RestoreProgressDialog(WeixinBackupsActivity.this, false);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes backupsItems directly, which lines up with the adapter because both
        // were set from the same list in message 2.
        BackupsItem item = backupsItems.get(position);
        File recoveryDir = RecoveryPaths.getRecoveryDir(item.getFolder());
        // The marker decides the route: if present, recoveryDir is already processed and only it
        // is passed on; otherwise the recovering screen gets the source file, display name and
        // target directory to process it first.
        File doneFile = new File(recoveryDir, ".insertFts5Done");
        if (doneFile.exists()) {
            Intent intent = new Intent(WeixinBackupsActivity.this, WeixinAccountsActivity.class);
            intent.putExtra("RecoveryDir", recoveryDir);
            startActivity(intent);
        } else {
            Intent intent = new Intent(WeixinBackupsActivity.this, WeixinRecoveringActivity.class);
            intent.putExtra("BackupFile", item.getBackupFile());
            intent.putExtra("RecoveryName", item.getName());
            intent.putExtra("RecoveryDir", recoveryDir);
            startActivity(intent);
        }
    }

    public class BackupsLoadTask extends AsyncTask<Void, Void, Void> {

        private BackupsLoadTask() {}

        @Override
        public Void doInBackground(Void... voids) {
            // Keys are 14-digit yyyyMMddHHmmss stamps, so when two sources give the same stamp
            // only the one put last is kept.
            TreeMap<String, File> backupsTreeMap = new TreeMap(StringComparator.INSTANCE);
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            File backupDir = null;
            File[] backupDirs;
            SimpleDateFormat stampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat nameFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            List<File> lists = new ArrayList<>();

            // Only one maker branch runs, chosen by the device maker; devices matching none of
            // them reach just the ffrecovery scan below.
            if (DeviceUtils.isHuaweiOrHonor()) {
                // Each folder must be named like 2020-01-02_03-04-05 and hold com.tencent.mm.db; a
                // null from listFiles, for a missing or unreadable folder, adds nothing.
                backupDirs = new File(externalStorageDirectory.getPath() + "/Huawei/Backup/backupFiles")
                        .listFiles(pathname -> pathname.isDirectory()
                                && Pattern.matches("^\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}$", pathname.getName())
                                && new File(pathname.getPath(), "com.tencent.mm.db").exists());
                if (backupDirs != null) {
                    lists.addAll(Arrays.asList(backupDirs));
                }
                backupDirs = new File(externalStorageDirectory.getPath() + "/HuaweiBackup/backupFiles")
                        .listFiles(pathname -> pathname.isDirectory()
                                && Pattern.matches("^\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}$", pathname.getName())
                                && new File(pathname.getPath(), "com.tencent.mm.db").exists());
                if (backupDirs != null) {
                    lists.addAll(Arrays.asList(backupDirs));
                }
                for (File file : lists) {
                    // Removing dashes and underscores turns 2020-01-02_03-04-05 into the stamp
                    // 20200102030405.
                    backupsTreeMap.put(file.getName().replaceAll("-|_", ""), new File(file.getPath(), "com.tencent.mm.db"));
                }

                // A lone tar has no stamp in its name, so its last-modified time is formatted into
                // one.
                backupDir = new File(externalStorageDirectory.getPath(), "backup/App/com.tencent.mm.tar");
                if (backupDir.exists()) {
                    backupsTreeMap.put(stampFormat.format(new Date(backupDir.lastModified())), backupDir);
                }
            } else if (DeviceUtils.isXiaomi()) {
                // Folders here are named like 20200102_030405; dropping the underscore gives
                // 20200102030405.
                backupDirs = new File(externalStorageDirectory.getPath() + "/MIUI/backup/AllBackup")
                        .listFiles(pathname -> pathname.isDirectory()
                                && Pattern.matches("^\\d{8}_\\d{6}$", pathname.getName())
                                && new File(pathname.getPath(), "微信(com.tencent.mm).bak").exists());
                if (backupDirs != null) {
                    lists.addAll(Arrays.asList(backupDirs));
                }
                for (File file : lists) {
                    backupsTreeMap.put(file.getName().replaceAll("_", ""), new File(file.getPath(), "微信(com.tencent.mm).bak"));
                }
            } else if (DeviceUtils.isOppo()) {
                backupDir = new File(externalStorageDirectory.getPath(), "Backup/App/com.tencent.mm.tar");
                if (backupDir.exists()) {
                    backupsTreeMap.put(stampFormat.format(new Date(backupDir.lastModified())), backupDir);
                }
            } else if (DeviceUtils.isMeizu()) {
                // Zips named like 2020-0102-030405.zip lose their dashes and extension, giving
                // 20200102030405.
                backupDirs = new File(externalStorageDirectory.getPath() + "/backup")
                        .listFiles(pathname -> pathname.isFile()
                                && Pattern.matches("^\\d{4}-\\d{4}-\\d{6}\\.zip$", pathname.getName()));
                if (backupDirs != null) {
                    for (File file : backupDirs) {
                        backupsTreeMap.put(file.getName().replaceAll("-|\\.zip$", ""), file);
                    }
                }

                // Folders already named with 14 digits are used as keys unchanged; the stored file
                // is App/com.tencent.mm.zip inside, whose existence is not checked here.
                backupDirs = new File(externalStorageDirectory.getPath() + "/backup")
                        .listFiles(pathname -> pathname.isDirectory()
                                && Pattern.matches("^\\d{14}$", pathname.getName()));
                if (backupDirs != null) {
                    for (File file : backupDirs) {
                        backupsTreeMap.put(file.getName(), new File(file.getPath(), "App/com.tencent.mm.zip"));
                    }
                }
            }

            // Folders with a .unzipDone marker are put last with a null file, so a phone backup
            // with the same stamp has its file replaced by null in the map.
            File[] restoreDirs = new File(externalStorageDirectory.getPath() + "/ffrecovery")
                    .listFiles(pathname -> pathname.isDirectory()
                            && Pattern.matches("^\\d{14}$", pathname.getName())
                            && new File(pathname.getPath(), ".unzipDone").exists());
            if (restoreDirs != null) {
                for (File file : restoreDirs) {
                    backupsTreeMap.put(file.getName(), null);
                }
            }

            List<BackupsItem> items = new ArrayList<BackupsItem>();
            if (backupsTreeMap.size() > 0) {
                for (String key : backupsTreeMap.keySet()) {
                    BackupsItem item = new BackupsItem(key, backupsTreeMap.get(key));
                    // A key that does not parse as yyyyMMddHHmmss is logged and left out;
                    // 20200102030405 gets the name 2020-01-02 03:04:05.
                    try {
                        item.setDate(stampFormat.parse(key));
                        item.setName(nameFormat.format(item.getDate()));
                        items.add(item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The list is sorted newest first by parsed date, so the adapter marks the first as
                // the latest.
                Collections.sort(items, new Comparator<BackupsItem>() {
                    public int compare(BackupsItem object1, BackupsItem object2) {
                        return object2.getDate().compareTo(object1.getDate());
                    }
                });
            }
            backupsItems = items;
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Posting 2 only after doInBackground returns is what lets the handler bind the
            // finished backupsItems.
            handler.sendEmptyMessage(2);
        }

        @Override
        public void onPreExecute() {
            // Message 1 shows the loading dialog before the scan starts.
            handler.sendEmptyMessage(1);
        }
    }

    @OnClick(R.id.action_bar_left_layout)
    public void click(View v) {
        // Only the back area of the action bar finishes the activity.
        if (v.getId() == R.id.action_bar_left_layout) {
            finish();
        }
    }
}
