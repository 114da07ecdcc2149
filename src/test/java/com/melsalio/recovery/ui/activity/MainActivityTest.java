/*
 * Checks that MainActivity switches to the orders tab when a SelectTab(2) event arrives while it
 * is stopped, and that it leaves EventBus when destroyed. MainActivity is reached the way the app
 * reaches it: the launch screen's consent flag is stored, LaunchPageActivity forwards, and
 * MainActivity is built from the intent it started.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bai.one.R;
import com.melsalio.recovery.Event.SelectTab;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.util.LoadingDialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        // The loading overlay is kept in a static field: close it for the next test.
        LoadingDialogHelper.dismissLoading();
        server.stop();
    }

    @Test
    public void selectTabTwoFromThePayScreenShowsTheOrdersTab() {
        // Writes the "show" flag into the launch screen's own preference file so it skips the
        // consent dialog; commit, not apply, makes the write land before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(LaunchPageActivity.class.getName(), Context.MODE_PRIVATE)
                .edit().putBoolean("show", true).commit();
        LaunchPageActivity launch = Robolectric.setupActivity(LaunchPageActivity.class);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup();
        // The pay screen is in front when its order button posts the event.
        controller.pause().stop().saveInstanceState(new Bundle());
        EventBus.getDefault().post(new SelectTab(2));
        controller.restart().resume();

        MainActivity main = controller.get();
        FragmentManager fragments = main.getSupportFragmentManager();
        // Tabs are found by the tags tab0 and tab2; switching hides the old tab rather than
        // removing it.
        assertTrue(fragments.findFragmentByTag("tab2").isVisible());
        assertTrue(fragments.findFragmentByTag("tab0").isHidden());
        assertTrue(main.findViewById(R.id.tv_order).isSelected());
        assertFalse(main.findViewById(R.id.tv_main).isSelected());
        controller.destroy();
        // After destroy the activity must no longer be registered, so later posts on the shared
        // default bus cannot reach it.
        assertFalse(EventBus.getDefault().isRegistered(main));
    }
}
