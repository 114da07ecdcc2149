package com.melsalio.recovery.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melsalio.recovery.adapter.MessagesAdapter;
import com.melsalio.recovery.bean.MessagesItem;
import com.melsalio.recovery.bean.WeixinAccount;
import com.melsalio.recovery.callback.LoadingCallback;
import com.melsalio.recovery.ui.activity.WeixinMessageActivity;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's conversations, newest first, read off the main thread from its rconversation
 * table and named from rcontact. A tap opens the conversation's messages.
 */
public class MessagesFragment extends Fragment {

    private WeixinAccount account;
    private LoadingCallback callback;

    public MessagesFragment(WeixinAccount account, LoadingCallback callback) {
        this.account = account;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        MessagesAdapter adapter = new MessagesAdapter(getContext(), account.getDatabase(), account.getDatabase().getParentFile(), account.getUsername());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MessagesItem item = (MessagesItem) adapter.getItem(position);
            startActivity(new Intent(getContext(), WeixinMessageActivity.class)
                    .putExtra("weixin_account", account)
                    .putExtra("talker", item.getUsername())
                    .putExtra("name", item.getName()));
        });
        callback.showLoading();
        new Thread(() -> {
            List<MessagesItem> messages = loadMessages();
            listView.post(() -> {
                adapter.setMessages(messages);
                adapter.notifyDataSetChanged();
                callback.dismissLoading();
            });
        }).start();
        return listView;
    }

    private List<MessagesItem> loadMessages() {
        List<MessagesItem> messages = new ArrayList<>();
        SQLiteDatabase database = account.openDatabase();
        Cursor cursor = database.rawQuery("SELECT c.username, c.content, c.conversationTime, r.conRemark, r.nickname"
                + " FROM rconversation c LEFT JOIN rcontact r ON r.username = c.username"
                + " ORDER BY c.conversationTime DESC", null);
        while (cursor.moveToNext()) {
            MessagesItem item = new MessagesItem();
            item.setUsername(cursor.getString(0));
            item.setContent(cursor.getString(1));
            item.setConversationTime(cursor.getLong(2));
            item.setConRemark(cursor.getString(3));
            item.setNickname(cursor.getString(4));
            item.setAvatar(account.avatarOf(item.getUsername()));
            messages.add(item);
        }
        cursor.close();
        database.close();
        return messages;
    }
}
