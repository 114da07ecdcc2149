package com.melsalio.recovery.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melsalio.recovery.adapter.ContactsAdapter;
import com.melsalio.recovery.bean.ContactsItem;
import com.melsalio.recovery.bean.WeixinAccount;
import com.melsalio.recovery.callback.LoadingCallback;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's friends, by pinyin, read off the main thread from its rcontact table: the rows
 * WeChat marks as contacts (type bit 1), group chats left out.
 */
public class ContactsFragment extends Fragment {

    private WeixinAccount account;
    private LoadingCallback callback;

    public ContactsFragment(WeixinAccount account, LoadingCallback callback) {
        this.account = account;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        ContactsAdapter adapter = new ContactsAdapter(getContext(), account.getDatabase(), null, account.getUsername());
        listView.setAdapter(adapter);
        callback.showLoading();
        new Thread(() -> {
            List<ContactsItem> contacts = loadContacts();
            listView.post(() -> {
                adapter.setContacts(contacts);
                adapter.notifyDataSetChanged();
                callback.dismissLoading();
            });
        }).start();
        return listView;
    }

    private List<ContactsItem> loadContacts() {
        List<ContactsItem> contacts = new ArrayList<>();
        SQLiteDatabase database = account.openDatabase();
        Cursor cursor = database.rawQuery("SELECT username, alias, conRemark, nickname, pyInitial, type"
                + " FROM rcontact ORDER BY pyInitial", null);
        while (cursor.moveToNext()) {
            if ((cursor.getInt(5) & 1) == 0 || cursor.getString(0).endsWith("@chatroom")) {
                continue;
            }
            ContactsItem item = new ContactsItem();
            item.setUsername(cursor.getString(0));
            item.setAlias(cursor.getString(1));
            item.setConRemark(cursor.getString(2));
            item.setNickname(cursor.getString(3));
            item.setPyInitial(cursor.getString(4));
            item.setAvatar(account.avatarOf(item.getUsername()));
            item.setRecovery(false);
            contacts.add(item);
        }
        cursor.close();
        database.close();
        return contacts;
    }
}
