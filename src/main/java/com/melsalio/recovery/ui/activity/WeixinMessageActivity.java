package com.melsalio.recovery.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bai.one.R;
import com.melsalio.recovery.adapter.MessageAdapter;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.Msg;
import com.melsalio.recovery.bean.WeixinAccount;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation of a WeChat account, opened from its conversation list: the talker's rows of
 * the message table, oldest first, read off the main thread. The time shows over the first message
 * and over each that comes five minutes or more after the one before.
 */
public class WeixinMessageActivity extends BaseActivity {

    private static final long TIME_GAP = 5 * 60 * 1000L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin_message;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initActionBar((RelativeLayout) findViewById(R.id.action_bar), false);
        findViewById(R.id.action_bar_left_layout).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.action_bar_title)).setText(getIntent().getStringExtra("name"));
        WeixinAccount account = (WeixinAccount) getIntent().getSerializableExtra("weixin_account");
        String talker = getIntent().getStringExtra("talker");

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MessageAdapter adapter = new MessageAdapter(this, new ArrayList<>());
        // The other side's avatar carries nothing to open.
        adapter.setListener(() -> {
        });
        recyclerView.setAdapter(adapter);
        new Thread(() -> {
            List<Msg> messages = loadMessages(account, talker);
            runOnUiThread(() -> {
                adapter.setMessages(messages);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private static List<Msg> loadMessages(WeixinAccount account, String talker) {
        List<Msg> messages = new ArrayList<>();
        SQLiteDatabase database = account.openDatabase();
        Cursor cursor = database.rawQuery("SELECT msgId, talker, content, type, isSend, createTime, imgPath"
                + " FROM message WHERE talker = ? ORDER BY createTime", new String[]{talker});
        long previous = 0;
        while (cursor.moveToNext()) {
            Msg msg = new Msg();
            msg.setMsgId(cursor.getLong(0));
            msg.setTalker(cursor.getString(1));
            msg.setContent(cursor.getString(2));
            msg.setType(cursor.getInt(3));
            msg.setMy(cursor.getInt(4) == 1);
            msg.setTimestamp(cursor.getLong(5));
            msg.setImgPath(cursor.getString(6));
            msg.setAvatar(account.avatarOf(msg.getMy() ? account.getUsername() : talker));
            msg.setRecovery(false);
            msg.setDisplayTime(messages.isEmpty() || msg.getTimestamp() - previous >= TIME_GAP);
            previous = msg.getTimestamp();
            messages.add(msg);
        }
        cursor.close();
        database.close();
        return messages;
    }
}
