package com.melsalio.recovery.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.bai.one.R;
import com.melsalio.recovery.adapter.WeixinAccountAdapter;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.WeixinAccount;

import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the WeChat accounts of a recovered backup, one for each EnMicroMsg.db in its folder.
 * Tapping one opens its messages and contacts.
 */
public class WeixinAccountsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private List<WeixinAccount> accounts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_accounts;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initActionBar((RelativeLayout) findViewById(R.id.action_bar), false);
        findViewById(R.id.action_bar_left_layout).setOnClickListener(v -> finish());
        mListView = findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        File recoveryDir = (File) getIntent().getSerializableExtra("RecoveryDir");
        new Thread(() -> {
            List<WeixinAccount> found = findAccounts(recoveryDir);
            runOnUiThread(() -> {
                accounts = found;
                mListView.setAdapter(new WeixinAccountAdapter(this, accounts));
            });
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, WeixinActivity.class);
        intent.putExtra("weixin_account", accounts.get(position));
        startActivity(intent);
    }

    /**
     * The accounts whose EnMicroMsg.db lies anywhere under dir, named from their userinfo table:
     * value 2 is the username, 4 the nickname, 42 the WeChat id.
     */
    static List<WeixinAccount> findAccounts(File dir) {
        List<File> databases = new ArrayList<>();
        findDatabases(dir, databases);
        List<WeixinAccount> found = new ArrayList<>();
        for (File file : databases) {
            WeixinAccount account = new WeixinAccount(file);
            SQLiteDatabase database = account.openDatabase();
            Cursor cursor = database.rawQuery("SELECT id, value FROM userinfo", null);
            while (cursor.moveToNext()) {
                switch (cursor.getInt(0)) {
                    case 2:
                        account.setUsername(cursor.getString(1));
                        break;
                    case 4:
                        account.setNickname(cursor.getString(1));
                        break;
                    case 42:
                        account.setAlias(cursor.getString(1));
                        break;
                    default:
                        break;
                }
            }
            cursor.close();
            database.close();
            account.setAvatar(account.avatarOf(account.getUsername()));
            found.add(account);
        }
        return found;
    }

    private static void findDatabases(File dir, List<File> databases) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findDatabases(file, databases);
            } else if (file.getName().equals("EnMicroMsg.db")) {
                databases.add(file);
            }
        }
    }
}
