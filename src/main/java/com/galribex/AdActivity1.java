/*
 * Reads a deeplink, an ad URL and a request code from the launching intent, passes them to
 * SystemInfo.wakeUp after a short delay, and then closes itself. Every delayed step runs through
 * one main-looper Handler, so onDestroy can drop any pending step by clearing it. With no
 * deeplink, the activity only waits and finishes.
 */
package com.galribex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jalnotra.utils.SystemInfo;

public class AdActivity1 extends Activity {
    /**
     * Created in onCreate and shared by every delayed step, including the close that the wakeup
     * runnable posts through getHandler.
     */
    public Handler handler;

    public String deeplink;

    public String adUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TransparentActivity", "TransparentActivity onCreate");

        handler = new Handler(Looper.getMainLooper());
        deeplink = getIntent().getStringExtra("deeplink");
        adUrl = getIntent().getStringExtra("adview_url");
        // Falls back to 10000 when the intent has no "requestCode" extra; the value is only logged
        // and passed to wakeUp.
        int requestCode = getIntent().getIntExtra("requestCode", 10000);

        // Null and empty deeplinks both take the else branch, so wakeUp is called only with a
        // non-empty deeplink.
        if (deeplink != null && !deeplink.isEmpty()) {
            Log.d("TransparentActivity", "TransparentActivity created with deeplink: " + deeplink + ", requestCode: " + requestCode);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("TransparentActivity", "Triggering wakeup in TransparentActivity (requestCode: " + requestCode + ")");

                    // 调用 wakeUp 方法拉起应用
                    int result = SystemInfo.wakeUp(AdActivity1.this, deeplink, adUrl, requestCode);
                    // Only 0 is logged as success and any other code goes to the error log; the
                    // activity closes either way.
                    if (result == 0) {
                        Log.d("TransparentActivity", "Wakeup triggered successfully");
                    } else {
                        Log.e("TransparentActivity", "Wakeup failed with result: " + result);
                    }

                    // 短暂延迟后关闭 Activity
                    getHandler(AdActivity1.this).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("TransparentActivity", "Closing TransparentActivity");
                            finish();
                        }
                    }, 100);
                }
            }, 200); // 延迟尝试
        } else {
            Log.w("TransparentActivity", "TransparentActivity created without deeplink");
            // Finishes after the same 200 ms wait, so a launch without a deeplink still shows the
            // activity briefly before it closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 200);
        }
    }

    /**
     * The static accessors read the fields of the given instance and throw NullPointerException if
     * it is null.
     */
    public static Handler getHandler(AdActivity1 activity) {
        return activity.handler;
    }

    public static String getDeeplink(AdActivity1 activity) {
        return activity.deeplink;
    }

    public static String getAdUrl(AdActivity1 activity) {
        return activity.adUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TransparentActivity", "TransparentActivity onDestroy");
        if (handler != null) {
            // Passing null removes every pending runnable on this handler, so a wakeUp or finish
            // that has not run yet is dropped once the activity is destroyed.
            handler.removeCallbacksAndMessages(null); // 清理所有未执行的任务
        }
    }
}
