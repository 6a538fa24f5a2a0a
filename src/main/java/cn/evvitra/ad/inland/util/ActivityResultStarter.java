/*
 * Holds an Intent, an Activity and a request code; startForResult launches that Intent from the
 * Activity, which later gets a result tagged with the code.
 */
package cn.evvitra.ad.inland.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 基于 Activity 的回调启动器
 */
public final class ActivityResultStarter extends ActivityTask {

    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public ActivityResultStarter(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void startForResult() {
        // With a null intent nothing is launched and activity is not touched.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
