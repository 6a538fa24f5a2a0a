/*
 * Holds process-wide Android state for the SDK: the application context, the current activity,
 * process names, and a set of started activities whose changes drive background and foreground
 * notifications to registered listeners. init() must run first, because the lifecycle callbacks
 * and the manifest process lookup depend on the stored context. Listeners receive the current
 * state as soon as they are added, and then every transition raised from the activity callbacks.
 */
package com.norvabex.sspsdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.norvabex.sspsdk.lifecycle.LifecycleAdapter;
import com.norvabex.sspsdk.core.callback.BooleanListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SdkContext {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static String processName;
    private static WeakReference<Activity> currentActivity;

    private static final ForegroundChecker foregroundChecker = new ForegroundChecker();
    /**
     * Set once in init() by the foreground checker; the lifecycle callbacks never update it.
     */
    private static boolean isForeground;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Starts true so the first activity start after init() reports a move to the foreground.
     */
    private static boolean inBackground = true;
    private static final Set<Integer> startedActivities = new HashSet<>();
    private static String cachedProcessName;

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating.
     */
    private static final CopyOnWriteArraySet<BooleanListener<Boolean>> listeners = new CopyOnWriteArraySet<>();

    public static void notifyBackgroundChanged(boolean inBackground) {
        for (BooleanListener<Boolean> listener : listeners) {
            listener.onChanged(inBackground);
        }
    }

    public static void init(Context context, @Nullable String processName) {
        // An Application is used as is; any other context is swapped for its application context
        // so that no activity is retained.
        if (context instanceof Application) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }

        isForeground = foregroundChecker.checkForeground(appContext);

        // A non-empty name given here takes precedence over the manifest lookup in
        // getManifestProcessName().
        SdkContext.processName = processName;
        ((Application) appContext).registerActivityLifecycleCallbacks(new LifecycleAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                try {
                    currentActivity = new WeakReference<>(activity);
                    startedActivities.size();
                    // Activities are keyed by hashCode. Only the first started activity after a
                    // background triggers the foreground notification.
                    startedActivities.add(activity.hashCode());
                    // At launch, the set becomes {A} and inBackground is true, so listeners get
                    // false. On rotation, A stops while changing configurations, so the set
                    // empties but inBackground stays false, and the recreated activity's start
                    // notifies no one.
                    if (startedActivities.size() == 1 && inBackground) {
                        notifyBackgroundChanged(false);
                    }
                    inBackground = false;
                } catch (Exception e) {
                    Logger2.logError("ssp_ctx", "onActivityStarted", e);
                }
            }


            @Override
            public void onActivityStopped(Activity activity) {
                try {
                    startedActivities.remove(activity.hashCode());
                    // When the last started activity stops, the app is treated as backgrounded,
                    // unless it stops only to be recreated on a configuration change.
                    if (startedActivities.isEmpty() && !activity.isChangingConfigurations()) {
                        inBackground = true;
                        notifyBackgroundChanged(true);
                    }
                } catch (Exception e) {
                    Logger2.logError("ssp_ctx", "onActivityStopped", e);
                }
            }
        });


        startedActivities.size();


        // Fills both process-name caches while the context is available.
        getCurrentProcessName();
        getManifestProcessName();
    }

    public static void removeListener(BooleanListener<Boolean> listener) {
        listeners.remove(listener);
    }

    public static void addListener(BooleanListener<Boolean> listener) {
        listeners.add(listener);
        // Replays the current state at once, on the calling thread.
        listener.onChanged(inBackground);
    }

    public static String getCurrentProcessName() {
        // An empty result is not cached, so a failed lookup is retried on the next call.
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName;

        String processName = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                // Before Android P there is no public API, so the hidden
                // ActivityThread.currentProcessName is called by reflection.
                Class clazz = Class.forName("android.app.ActivityThread");
                Method currentProcessName = clazz.getDeclaredMethod("currentProcessName");
                processName = (String) currentProcessName.invoke(null);
            }
        } catch (Exception e) {
            e.toString();
        }
        cachedProcessName = processName != null ? processName : "";
        return cachedProcessName;
    }

    @NonNull
    public static String getManifestProcessName() {
        if (!TextUtils.isEmpty(processName)) return processName;

        try {
            ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 0);
            processName = appInfo.processName;
        } catch (Exception e) {
            processName = null;
            e.toString();
        }
        // Never returns null; an empty string means no name was found.
        return processName != null ? processName : "";
    }

    @Nullable
    public static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static boolean isForeground() {
        return isForeground;
    }

    public static Set getStartedActivities() {
        return startedActivities;
    }

}
