package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.adapter.RecoveringStepAdapter;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.RecoveringStep;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.InflaterInputStream;

/**
 * Recovers one backup step by step: unpacks it into its recovery folder (marked .unzipDone), then
 * reads the WeChat accounts' databases found there (marked .insertFts5Done), then opens the
 * accounts screen. A failure shows on the step that failed.
 */
public class WeixinRecoveringActivity extends BaseActivity {

    private static final String TAG = "WeixinRecovering";

    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RecoveringStepAdapter adapter;
    private File backupFile;
    private File recoveryDir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_recovering;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initActionBar(this.actionBar, false);
        // Null for a folder that is already unpacked.
        backupFile = (File) getIntent().getSerializableExtra("BackupFile");
        recoveryDir = (File) getIntent().getSerializableExtra("RecoveryDir");
        ((TextView) findViewById(R.id.action_bar_title)).setText(getIntent().getStringExtra("RecoveryName"));

        adapter = new RecoveringStepAdapter(this, Arrays.asList(new RecoveringStep("解压备份文件"), new RecoveringStep("读取微信数据")));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new RecoverTask().execute();
    }

    /**
     * Progress -1 moves on to the next step; other values are the current step's percent.
     */
    private class RecoverTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                publishProgress(-1);
                if (backupFile != null) {
                    unpack(backupFile, recoveryDir);
                    new File(recoveryDir, ".unzipDone").createNewFile();
                }
                publishProgress(100);
                publishProgress(-1);
                if (WeixinAccountsActivity.findAccounts(recoveryDir).isEmpty()) {
                    return false;
                }
                new File(recoveryDir, ".insertFts5Done").createNewFile();
                publishProgress(100);
                return true;
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "recovery failed", e);
                return false;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (values[0] < 0) {
                adapter.advanceStep();
            } else {
                adapter.updateProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            if (done) {
                Intent intent = new Intent(WeixinRecoveringActivity.this, WeixinAccountsActivity.class);
                intent.putExtra("RecoveryDir", recoveryDir);
                startActivity(intent);
                finish();
            } else {
                adapter.showError();
            }
        }
    }

    /**
     * Unpacks a Meizu .zip, a .tar, or MIUI's .bak (an Android backup) into dir, keeping the
     * archive's paths.
     */
    private static void unpack(File backup, File dir) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(backup))) {
            ArchiveInputStream<?> archive = backup.getName().endsWith(".zip") ? new ZipArchiveInputStream(in)
                    : new TarArchiveInputStream(backup.getName().endsWith(".bak") ? openAndroidBackup(in) : in);
            ArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    IOUtils.copy(archive, out);
                }
            }
        }
    }

    /**
     * An Android backup is the lines "ANDROID BACKUP", version, compressed (1 or 0) and encryption,
     * then a tar, deflated when compressed. MIUI puts a header of its own in front of it.
     */
    private static InputStream openAndroidBackup(InputStream in) throws IOException {
        while (!readLine(in).endsWith("ANDROID BACKUP")) {
        }
        readLine(in);
        boolean compressed = "1".equals(readLine(in));
        if (!"none".equals(readLine(in))) {
            throw new IOException("encrypted backup");
        }
        return compressed ? new InflaterInputStream(in) : in;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                throw new EOFException();
            }
            line.append((char) c);
        }
        return line.toString();
    }

    @OnClick(R.id.action_bar_left_layout)
    public void click(View v) {
        if (v.getId() == R.id.action_bar_left_layout) {
            finish();
        }
    }
}
