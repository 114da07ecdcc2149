/*
 * selectTab maps an index to a fragment tag, creates the fragment on first use, then hides every
 * other fragment in the container and shows the chosen one in one transaction; the three tab
 * labels then mark the fragment shown. It is called from the tab clicks, from SelectTab events and
 * once from initView to show Home.
 */
package com.melsalio.recovery.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bai.one.R;
import com.melsalio.recovery.Event.SelectTab;
import com.melsalio.recovery.base.BaseActivity;
import com.melsalio.recovery.ui.fragment.HomeFragment;
import com.melsalio.recovery.ui.fragment.MineFragment;
import com.melsalio.recovery.ui.fragment.OrderListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the Home, Orders and Mine tabs over one container, Home first. A tab's fragment
 * is added the first time the tab is chosen and then shown or hidden, so the fragments see each
 * switch in onHiddenChanged. SelectTab chooses a tab from other screens: 0 Home, 2 Orders, 3 Mine.
 */
public class MainActivity extends BaseActivity {
    /**
     * Found in initView, which runs inside super.onCreate before registration, so no SelectTab
     * event reaches selectTab before these exist.
     */
    private TextView tvMain;
    private TextView tvOrder;
    private TextView tvMy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs all BaseActivity hooks, initView included, so the tab views are
        // ready before the registration below.
        super.onCreate(savedInstanceState);
        // BaseActivity.onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvMain = findViewById(R.id.tv_main);
        tvOrder = findViewById(R.id.tv_order);
        tvMy = findViewById(R.id.tv_my);
        tvMain.setOnClickListener(v -> selectTab(0));
        tvOrder.setOnClickListener(v -> selectTab(2));
        tvMy.setOnClickListener(v -> selectTab(3));
        // Home is shown on every create; a fragment brought back after recreation is found by its
        // tag instead of being added again.
        selectTab(0);
    }

    /**
     * MAIN thread mode makes selectTab run on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectTab event) {
        selectTab(event.getIndex());
    }

    private void selectTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Any index other than 2 or 3 maps to Home's tag: 1 gives "tab0", 2 gives "tab2", 3 gives
        // "tab3".
        String tag = "tab" + (index == 2 || index == 3 ? index : 0);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            if (index == 2) {
                fragment = new OrderListFragment();
            } else if (index == 3) {
                fragment = new MineFragment();
            } else {
                fragment = new HomeFragment();
            }
            transaction.add(R.id.main_framelayout, fragment, tag);
        }
        for (Fragment item : fragmentManager.getFragments()) {
            // Only fragments in the tab container are hidden, others in the manager are left
            // alone; a newly added fragment is skipped by the identity check.
            if (item != fragment && item.getId() == R.id.main_framelayout) {
                transaction.hide(item);
            }
        }
        // The event comes while another screen is in front, after this one saved its state.
        transaction.show(fragment).commitAllowingStateLoss();
        // The labels follow the fragment's class, so an index such as 1 or 5 still marks the Home
        // label.
        tvMain.setSelected(fragment instanceof HomeFragment);
        tvOrder.setSelected(fragment instanceof OrderListFragment);
        tvMy.setSelected(fragment instanceof MineFragment);
    }
}
