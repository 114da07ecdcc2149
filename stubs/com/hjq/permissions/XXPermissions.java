// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions):
// with(context).permission(...).request(callback). It checks and requests through the platform
// and answers through the callback on the main thread.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {

    private static final int REQUEST_CODE = 1024;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Answers at once when every permission is already granted. Otherwise asks the system from a
     * headless fragment of the activity; the system's answer comes back to that fragment.
     */
    public void request(final OnPermissionCallback callback) {
        if (denied(context, permissions).isEmpty()) {
            Runnable answer = new Runnable() {
                @Override
                public void run() {
                    callback.onGranted(new ArrayList<>(permissions), true);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                answer.run();
            } else {
                new Handler(Looper.getMainLooper()).post(answer);
            }
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        // Here every permission goes to the runtime dialog, including special ones such as
        // SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE. XXPermissions opens the system settings
        // page for those special ones, because the dialog cannot grant them.
        fragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Receives the system's answer, reads each permission's state from the platform and answers:
     * the granted ones first, then the denied ones.
     */
    public static class RequestFragment extends Fragment {
        OnPermissionCallback callback;

        public RequestFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            FragmentActivity activity = getActivity();
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> requested = Arrays.asList(permissions);
            List<String> denied = denied(activity, requested);
            List<String> granted = new ArrayList<>(requested);
            granted.removeAll(denied);
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String permission : denied) {
                    never |= !shouldShowRequestPermissionRationale(permission);
                }
                callback.onDenied(denied, never);
            }
        }
    }
}
