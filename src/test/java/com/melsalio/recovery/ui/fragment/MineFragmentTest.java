/*
 * Robolectric tests for the tab opened by R.id.tv_my, run against a local ApiServer. They check
 * that the tab shows the saved UUID and the version, and that each entry opens the right page with
 * its tag in the intent. The complaint entry checks order_list first: with no order it only shows
 * a toast, and once an order exists it opens the feedback form. setUp saves the UUID before
 * building the tab, and tearDown closes the shared loading dialog before stopping the server.
 */
package com.melsalio.recovery.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.bai.one.R;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.ui.MineTests;
import com.melsalio.recovery.ui.activity.UserCollectActivity;
import com.melsalio.recovery.ui.activity.WebViewActivity;
import com.melsalio.recovery.util.LoadingDialogHelper;
import com.melsalio.recovery.util.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ApiServer server;
    private View tab;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        // Saved before the tab is built, since the first test expects this value in the device-id
        // label straight away.
        PreferenceManager.getInstance().save(new PreferenceManager.Setting(PreferenceManager.Key.UUID, "0f8fad5b-d9cb"));
        tab = MineTests.tab(R.id.tv_my).getView();
        // The tab's context is the hosting activity, and activity starts are read from its shadow.
        main = (Activity) tab.getContext();
    }

    @After
    public void tearDown() {
        // The home tab's loading dialog is kept in a static field: close it for the next test.
        LoadingDialogHelper.dismissLoading();
        server.stop();
    }

    /**
     * Clicks the entry and runs the main looper's pending work. It then waits, since a start may
     * follow a server answer, and pops the recorded start so that the next call's wait sees only
     * its own.
     */
    private Intent click(int id) throws InterruptedException {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineTests.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheDeviceAndOpensTheWebPagesByTag() throws Exception {
        assertEquals("设备ID:0f8fad5b-d9cb", ((TextView) tab.findViewById(R.id.tvDeviceId)).getText().toString());
        assertEquals("1.0.0", ((TextView) tab.findViewById(R.id.tv_version)).getText().toString());

        // The array order gives the expected tags, from llAbout as 0 to llPracy as 4.
        int[] entries = {R.id.llAbout, R.id.llProblem, R.id.llservice, R.id.llAgreement, R.id.llPracy};
        for (int tag = 0; tag < entries.length; tag++) {
            Intent page = click(entries[tag]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(tag, page.getIntExtra("tag", -1));
        }
    }

    @Test
    public void complaintOpensTheFeedbackFormOnlyOnceTheDeviceHasAnOrder() throws Exception {
        // This uses a plain click, not click(), because no activity should start here and click()
        // would wait for one.
        tab.findViewById(R.id.llComplaint).performClick();
        // Waits on the test's first order_list request before reading the toast.
        MineTests.answered(server, "order_list", 1);
        assertEquals("未产生订单无法反馈", ShadowToast.getTextOfLatestToast());
        // The refused complaint leaves no activity start behind.
        assertNull(shadowOf(main).getNextStartedActivity());

        MineTests.createOrder(server, 201);
        // With an order on the server, the same entry now starts the form, with tag 0 for a
        // complaint.
        Intent form = click(R.id.llComplaint);
        assertEquals(UserCollectActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0, form.getIntExtra("tag", -1));
    }

    @Test
    public void suggestionOpensTheFeedbackFormUnderItsOwnTitle() throws Exception {
        Intent form = click(R.id.llSuggest);
        assertEquals(1, form.getIntExtra("tag", -1));
        // Builds the form from the recorded intent, to check that tag 1 selects the suggestion
        // title.
        UserCollectActivity page = Robolectric.buildActivity(UserCollectActivity.class, form).setup().get();
        assertEquals("用户建议", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }
}
