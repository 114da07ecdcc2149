/*
 * Static helpers shared by the orders and mine page tests. They seed the application's move
 * record, post an order straight to the test server, and start the app through its launch page
 * onto a chosen tab. await polls the main looper while server answers arrive from another thread,
 * and answered builds on it to wait for a given request and then a little longer for its reply to
 * be handled.
 */
package com.melsalio.recovery.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.bai.one.R;
import com.melsalio.recovery.application.RecoveryApplication;
import com.melsalio.recovery.bean.UserMovesNewBean;
import com.melsalio.recovery.server.ApiServer;
import com.melsalio.recovery.ui.activity.LaunchPageActivity;
import com.melsalio.recovery.ui.activity.MainActivity;
import com.melsalio.recovery.util.PreferenceManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the orders and mine tests: the start's move record, orders made through the server, waiting. */
public final class MineTests {

    /** The record the start leaves: one behaviour, with its path, that the pages build on. */
    public static void startMoves() {
        UserMovesNewBean moves = new UserMovesNewBean();
        UserMovesNewBean.UserMovesBeans start = new UserMovesNewBean.UserMovesBeans();
        // Both lists are wrapped in ArrayList so they can be changed later; singletonList alone is
        // fixed-size.
        start.setPath(new ArrayList<>(Collections.singletonList("启动页")));
        moves.setBehaviors(new ArrayList<>(Collections.singletonList(start)));
        RecoveryApplication.instance.addMovesNew(moves);
    }

    /** An unpaid order of this device, made through the server's create_order. */
    public static void createOrder(ApiServer server, int specId) throws Exception {
        // The device id is the stored UUID followed by the package suffix; with no UUID stored, it
        // is the suffix alone.
        String device = PreferenceManager.getInstance().getString(PreferenceManager.Key.UUID, "") + "_com.bai.one";
        String json = "{\"device_id\":\"" + device + "\",\"product_spec_id\":" + specId + ",\"pay_type\":1}";
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/v1_0/create_order").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The JSON is Base64-encoded on one line (NO_WRAP) and then URL-encoded, because
            // Base64 output can contain +, / and =, which form encoding would otherwise alter.
            out.write(("request_data=" + URLEncoder.encode(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "UTF-8")).getBytes());
        }
        // Reading the response sends the request and waits for the reply. HttpURLConnection throws
        // here on an error status, which fails the caller.
        connection.getInputStream().close();
    }

    /** The app's start (privacy agreed before): the launch page opens the main screen, where the tab is tapped. */
    public static Fragment tab(int tabId) {
        // Marking the agreement as already shown lets the launch page go straight on to start the
        // main screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(LaunchPageActivity.class.getName(), Context.MODE_PRIVATE)
                .edit().putBoolean("show", true).commit();
        LaunchPageActivity launch = Robolectric.setupActivity(LaunchPageActivity.class);
        // The main activity is built from the intent the launch page started, so it receives the
        // same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The orders tab is tagged tab2, and any other tab id is looked up as tab3.
        return main.getSupportFragmentManager().findFragmentByTag(tabId == R.id.tv_order ? "tab2" : "tab3");
    }

    /** Runs the main looper until the condition holds (network answers come from another thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // This runs at most 500 rounds of a 10 ms sleep plus 10 ms of looper time, about 5 s.
        // Unlike the other await, it returns without asserting, so callers must check the state
        // themselves.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Waits for the endpoint's n-th request, then lets its answer arrive. */
    public static void answered(ApiServer server, String endpoint, int n) throws InterruptedException {
        await(() -> server.requests().stream().filter(r -> r.endpoint.equals(endpoint)).count() >= n);
        int[] rounds = {0};
        // The counter ends this wait on its 31st check, so 30 more rounds (about 300 ms) pass for
        // the answer to be delivered and handled.
        await(() -> ++rounds[0] > 30);
    }
}
