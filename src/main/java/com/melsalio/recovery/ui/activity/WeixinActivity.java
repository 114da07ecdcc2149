/*
 * Shows one WeChat account's recovered data under two tabs, messages and contacts, each held in a
 * fragment inside R.id.container. The account comes in as a serializable intent extra and goes to
 * each fragment along with this activity as its LoadingCallback, so both fragments share one
 * loading dialog. Checking a tab goes through onCheckedChanged, which sets the title, creates the
 * fragment on its first visit and calls showFragment to add or re-show it and hide the rest.
 * onInit registers the listener before checking the messages button so the first tab is built by
 * that same path.
 */
package com.melsalio.recovery.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bai.one.R;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.bean.WeixinAccount;
import com.melsalio.recovery.callback.LoadingCallback;
import com.melsalio.recovery.ui.fragment.ContactsFragment;
import com.melsalio.recovery.ui.fragment.MessagesFragment;
import com.melsalio.recovery.view.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeixinActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, LoadingCallback {

    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.tab_bar)
    RadioGroup tabBar;
    @BindView(R.id.messages)
    RadioButton messages;

    /**
     * Each fragment is created on the first check of its tab and reused after that; while it is
     * null, onCheckedChanged adds a new one instead of re-showing it.
     */
    private MessagesFragment messagesFragment;
    private ContactsFragment contactsFragment;
    private WeixinAccount account;
    private Map<String, Object> cacheMap = new HashMap<>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private LoadingDialog loadingDialog;

    // Adds the fragment if requested, then shows the one with the given tag and hides all others.
    private void showFragment(Fragment fragment, boolean add, String tag) {
        // A fresh transaction is begun on each call because a committed transaction cannot be
        // reused.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (add) {
            fragmentTransaction.add(R.id.container,fragment, tag);
        }

        // The list holds only fragments already in the manager, so one added in this uncommitted
        // transaction is not in it; it still appears because added fragments start shown, while
        // every listed fragment whose tag differs is hidden.
        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment item : fragments) {
            // Matching is on the tag string passed in, not on the fragment object, so a fragment
            // is re-shown only when the tag passed now equals the tag it was added with.
            if (tag.equals(item.getTag())) {
                fragmentTransaction.show(item);
            } else {
                fragmentTransaction.hide(item);
            }
        }
        // commit() schedules the transaction rather than running it at once, so getFragments
        // reflects this add only on a later call.
        fragmentTransaction.commit();
    }

    private void setActionBarTitle(String title) {
        actionBarTitle.setText(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixin;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        initActionBar(this.actionBar, false);

        // Cast with no null check: if the extra is missing, account stays null and that null is
        // handed to both fragments.
        account = (WeixinAccount) getIntent().getSerializableExtra("weixin_account");

        loadingDialog = new LoadingDialog(this);

        fragmentManager = getSupportFragmentManager();

        // The listener must be set before setChecked(true), because a change in the button's
        // checked state is what fires onCheckedChanged to build the messages fragment.
        tabBar.setOnCheckedChangeListener(this);

        setActionBarTitle("消息");
        messages.setChecked(true);
    }

    @Override
    public void onInitListeners() {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch sets the title first (消息, messages; 通讯录, contacts), then adds the fragment
        // on its first visit or just re-shows it; any other id does nothing.
        if (checkedId == R.id.messages) {
            setActionBarTitle("消息");
            if (messagesFragment == null) {
                // Passing this activity as the LoadingCallback routes the fragment's loading calls
                // to showLoading and dismissLoading below.
                messagesFragment = new MessagesFragment(account, this);
                showFragment(messagesFragment,true,"contacts");
            } else {
                showFragment(messagesFragment,false,"contacts");
            }
        } else if (checkedId == R.id.contacts) {
            setActionBarTitle("通讯录");
            if (contactsFragment == null) {
                contactsFragment = new ContactsFragment(account, this);
                showFragment(contactsFragment,true,"messages");
            } else {
                showFragment(contactsFragment,false,"messages");
            }
        }
    }

    @OnClick(R.id.action_bar_left_layout)
    public void click(View v) {
        // Only the back area of the action bar finishes the activity; any other view passed in is
        // ignored.
        if (v.getId() == R.id.action_bar_left_layout) {
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Both loading methods use the one LoadingDialog made in onInit, so they rely on onInit
        // having run.
        loadingDialog.showMessage("加载中..");
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }
}
