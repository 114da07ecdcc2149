/*
 * Drives the launch screen under Robolectric, with a local ApiServer started before each test and
 * stopped after it. The first test walks a first run: the consent dialog shows, its user-agreement
 * link opens UserPrivacyActivity and checks its WebView key handling, and confirming finishes the
 * launch screen and starts MainActivity on the home tab. It then opens a second launch, which must
 * forward without asking again. The second test declines twice and expects the app to close with
 * nothing started. Dialogs are read through ShadowDialog.getLatestDialog, so each one is fetched
 * right after the action that shows it.
 */
package com.melsalio.recovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bai.one.R;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.ui.fragment.HomeFragment;
import com.melsalio.recovery.util.LoadingDialogHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchPageActivityTest {
    /**
     * Replaced in every setUp, so requests recorded by one test never reach the next.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        // The main screen's loading overlay is kept in a static field: close it for the next test.
        LoadingDialogHelper.dismissLoading();
        server.stop();
    }

    /**
     * Reads the text of a TextView inside a dialog; an id the dialog lacks makes getText throw a
     * NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunAsksForConsentThenOpensHomeAndLaterStartsGoStraightThere() {
        // setupActivity runs create, start and resume, so the consent dialog is already up when
        // this returns.
        LaunchPageActivity launch = Robolectric.setupActivity(LaunchPageActivity.class);
        assertEquals("1.0.0", ((TextView) launch.findViewById(R.id.tv_version)).getText().toString());
        // Compares the resource id the background drawable was created from, not its pixels.
        assertEquals(R.drawable.splash_appicon_with_name15,
                shadowOf(launch.findViewById(R.id.iv_bg).getBackground()).getCreatedFromResId());
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        assertEquals(launch.getString(R.string.str_userti), text(policy, R.id.textView));

        // The link's intent is only recorded by the shadow; building UserPrivacyActivity from
        // getNextStartedActivity is what actually runs that page.
        policy.findViewById(R.id.tv_user).performClick();
        UserPrivacyActivity page = Robolectric.buildActivity(UserPrivacyActivity.class,
                shadowOf(launch).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The WebView is the first child of the htmlwebview_web container, not the view with that
        // id.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.htmlwebview_web)).getChildAt(0);
        assertEquals("file:///android_asset/users.html", shadowOf(web).getLastLoadedUrl());
        // A key the page does not use leaves it open; back with history goes back one page.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        // canGoBack is set on the shadow, so both back branches can be tested without loading real
        // history: one goBack call while history exists, then finishing once it does not.
        shadowOf(web).setCanGoBack(true);
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // The dialog's tv_next is clicked before tv_confirm; confirming must then finish the
        // launch screen and start MainActivity.
        policy.findViewById(R.id.tv_next).performClick();
        policy.findViewById(R.id.tv_confirm).performClick();
        assertTrue(launch.isFinishing());
        Intent next = shadowOf(launch).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The home tab is checked three ways: the fragment type in main_framelayout, its
        // visibility, and the selected state of the tv_main tab button.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_framelayout);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        assertTrue(main.findViewById(R.id.tv_main).isSelected());

        // The consent kept by the first pass makes this second launch finish at once and forward
        // to MainActivity.
        LaunchPageActivity again = Robolectric.setupActivity(LaunchPageActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelThenCancelClosesTheApp() {
        LaunchPageActivity launch = Robolectric.setupActivity(LaunchPageActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Runs pending main-thread work so the follow-up dialog is shown before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("您需同意相关协议方可使用本软件", text(agreement, R.id.desc));
        agreement.findViewById(R.id.tv_cancel).performClick();
        // Cancelling the follow-up dialog finishes the launch screen and, unlike confirming,
        // leaves no started intent behind.
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
