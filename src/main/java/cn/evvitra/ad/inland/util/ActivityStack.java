/*
 * Holds static, process-wide records of live activities: onCreate and onDestroy add and remove
 * each one in a map keyed by its class name, and onResume and onPause track the one in the
 * foreground. Every lookup and finish method reads only that map and currentActivity. An activity
 * that never calls these hooks is therefore invisible to them.
 */
package cn.evvitra.ad.inland.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityStack {

    /**
     * The key is getClass().getName(), so the map holds at most one activity per class, and a
     * later instance of a class replaces the earlier one.
     */
    public static final KeyValueMap<String, AppCompatActivity> activities;
    /**
     * Null from the moment the current activity pauses until the next onResume.
     */
    public static AppCompatActivity currentActivity;

    static {
        activities = new KeyValueMap<>();
    }

    public static AppCompatActivity getActivityByName(String className) {
        return activities == null ? null : activities.get(className);
    }

    public static void finishActivities() {
        for (AppCompatActivity a : activities.values()) {
            Log.i("activity", "finish:" + a.getClass().getSimpleName());
            a.finish();
        }
        // Cleared here so the map is empty at once, without waiting for each activity's onDestroy.
        activities.clear();
    }

    public static void finishActivity(Class<? extends AppCompatActivity> cls) {
        Activity a = getActivity(cls);
        // An activity that is already finishing is left alone.
        if (a != null && !a.isFinishing()) {
            a.finish();
        }
    }

    public static void finishOthers() {
        for (AppCompatActivity a : activities.values()) {
            // Unlike finishActivities, this keeps the entries until each activity's own onDestroy
            // removes them.
            if (a == currentActivity) continue;
            a.finish();
        }
    }

    /**
     * Keeps instances of cls and the current activity. Unless the current one is already cls, it
     * then either finishes the current one to uncover a tracked cls, or starts cls.
     */
    public static void finishOthersToStart(Class<?> cls) {
        for (AppCompatActivity a : activities.values()) {
            if (a.getClass() == cls || a == currentActivity) continue;
            a.finish();
        }

        // Example: Detail is resumed and Main is tracked; finishOthersToStart(Main.class) finishes
        // Detail so that Main is uncovered. If Main is not tracked, Main is started instead. If no
        // activity is current, nothing is started.
        if (currentActivity != null && !currentActivity.isFinishing()
                && currentActivity.getClass() != cls) {
            if (activities.containsKey(cls.getName())) {
                currentActivity.finish();
            } else {
                Intent intent = new Intent(currentActivity, cls);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                currentActivity.startActivity(intent);
            }
        }
    }

    public static AppCompatActivity getActivity(Class<? extends AppCompatActivity> cls) {
        return getActivityByName(cls.getName());
    }

    public static int getActivityCount() {
        return activities == null ? 0 : activities.size();
    }

    public static int getActivitySize() {
        return activities.size();
    }

    public static AppCompatActivity getCurrentActivity() {
        return currentActivity;
    }

    public static void onCreate(AppCompatActivity activity) {
        activities.put(activity.getClass().getName(), activity);
    }

    public static void onDestroy(AppCompatActivity activity) {
        activities.remove(activity.getClass().getName());
    }

    public static boolean onPause(AppCompatActivity activity) {
        if (activity == currentActivity)
            currentActivity = null;
        return true;
    }

    public static boolean onResume(AppCompatActivity activity) {
        // Threads waiting on this activity's monitor are woken only when no activity was current,
        // such as after a pause or before the first resume.
        if (currentActivity == null && activity != null) {
            synchronized (activity) {
                activity.notifyAll();
            }
        }
        currentActivity = activity;
        return true;
    }

}
