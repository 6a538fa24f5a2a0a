/*
 * Gathers permission names through with, permission, add or request(List), then request(callback)
 * checks them. When all are held, the callback runs at once. Otherwise a headless RequestFragment
 * is added to the activity, asks the system, reports the granted names and the denied names, and
 * removes itself. Builder calls must all come before request(callback), because the fragment
 * receives the same list.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions: with(activity).permission(...).request(callback) asks for those not yet
 * granted and reports the granted and the denied ones.
 */
public final class PermissionChecker {

    private final FragmentActivity activity;
    /**
     * Accumulates across calls; duplicates are kept.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionChecker(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The context must be the FragmentActivity the request runs in (a view's or the activity itself). */
    public PermissionChecker(Context context) {
        // Throws ClassCastException for any context that is not itself a FragmentActivity, such as
        // the application context.
        this((FragmentActivity) context);
    }

    public static PermissionChecker with(FragmentActivity activity) {
        return new PermissionChecker(activity);
    }

    public PermissionChecker permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionChecker add(String... names) {
        return permission(names);
    }

    /**
     * Only appends names; nothing is asked until request(callback).
     */
    public PermissionChecker request(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public void callback(OnPermissionCallback callback) {
        request(callback);
    }

    public void request(OnPermissionCallback callback) {
        // Only the missing names decide whether to ask.
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!isGranted(activity, name)) missing.add(name);
        }
        // With no names at all, nothing is missing, so onGranted gets an empty list and true.
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Receives every gathered name, including ones already granted, which the system then
        // reports as granted.
        fragment.permissions = permissions;
        fragment.callback = callback;
        // Allowing state loss lets the fragment be added even after the activity saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            // Any one refused name makes the result false; an empty array returns true.
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens this app's page in the system settings, where the given permissions can be granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // Needed when the context is not an activity, since it then has no task to start in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Asks the system once, hands the answer to the callback and removes itself. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "PermissionChecker";
        private static final int REQUEST_CODE = 1024;
        List<String> permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set directly rather than through arguments, so they are null after
            // the system restores the fragment.
            if (callback == null) {
                // Recreated by the system after the request was made: nobody waits for the answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            // Names and results pair by index. An interrupted request delivers empty arrays, so
            // neither callback fires and the fragment is simply removed.
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // After a denial, no rationale means the system will not prompt again.
                    if (!shouldShowRequestPermissionRationale(names[i])) doNotAskAgain = true;
                }
            }
            // A mixed answer fires both callbacks, granted first, with allGranted false.
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, doNotAskAgain);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
