/*
 * Holds process-wide static state for the legacy SDK path: an application context, temporary app
 * and user ids, and the secondary-confirm flag. It also provides a helper that opens
 * DelegateActivity to request permissions. In init, the first non-null value wins and later calls
 * leave it unchanged.
 */
package com.pelvavik.fusionsdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvavik.fusionsdk.activity.DelegateActivity;

@Deprecated
public class FusionNative {

    public static Context sContext;

    public static String sTempAppId;
    public static String sTempCodeId;
    public static String sTempUserId;

    public static boolean sSecondaryConfirm;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Stores the application context rather than the context passed in, and only once; a null
        // argument leaves the field unset for a later call.
        if (FusionNative.sContext == null && context != null) {
            FusionNative.sContext = context.getApplicationContext();
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context, String appId, String userId) {
        init(context);
        // Null or empty ids are skipped. An app id such as " abc " is stored as "abc", while the
        // user id is kept without trimming.
        if (FusionNative.sTempAppId == null && !TextUtils.isEmpty(appId)) {
            FusionNative.sTempAppId = appId.trim();
        }
        if (FusionNative.sTempUserId == null && !TextUtils.isEmpty(userId)) {
            FusionNative.sTempUserId = userId;
        }
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public static Context getContext() {
        return FusionNative.sContext;
    }

    /**
     * 启动 DelegateActivity 申请所需权限
     *
     * @param context 上下文
     */
    public static void requestPermissionIfNecessary(Context context) {
        try {
            Intent intent = new Intent(context, DelegateActivity.class);
            // NEW_TASK lets the launch work from a non-Activity context, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignore) {
            // ignore
        }
    }

}
