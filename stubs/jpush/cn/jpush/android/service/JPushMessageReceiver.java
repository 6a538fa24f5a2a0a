// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service), Jiguang's push SDK, which
// Maven Central does not serve. A BroadcastReceiver that hands a notification broadcast to the
// callbacks the app overrides: NOTIFICATION_RECEIVED -> onNotifyMessageArrived, NOTIFICATION_OPENED
// -> onNotifyMessageOpened, each with a NotificationMessage read from the extras
// cn.jpush.android.NOTIFICATION_ID (int) and cn.jpush.android.EXTRA (JSON text). No Jiguang server
// sends these here; any broadcast of those actions to the receiver (e.g. from adb) is dispatched.
// onConnected and onAliasOperatorResult are callbacks the app overrides; nothing calls them, as
// there is no push connection and the app sets no alias.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, messageOf(intent));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, messageOf(intent));
        }
    }

    static NotificationMessage messageOf(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
