// Stand-in for JPush's JPushMessageService (cn.jpush.android.service), Jiguang's push SDK, which
// Maven Central does not serve: the Service form of JPushMessageReceiver, with the same callbacks.
// A start intent with action NOTIFICATION_RECEIVED or NOTIFICATION_OPENED is dispatched as the
// receiver stand-in does it; the service then stops itself.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(this, JPushMessageReceiver.messageOf(intent));
        } else if (JPushMessageReceiver.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(this, JPushMessageReceiver.messageOf(intent));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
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
