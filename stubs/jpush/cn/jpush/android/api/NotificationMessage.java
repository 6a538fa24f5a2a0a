// Stand-in for JPush's NotificationMessage (cn.jpush.android.api), Jiguang's push SDK, which Maven
// Central does not serve: the notification the push receiver callbacks are given, with the fields
// the app reads (its id and its extras, a JSON text).
package cn.jpush.android.api;

public class NotificationMessage {

    public int notificationId;

    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId
                + ", notificationExtras='" + notificationExtras + "'}";
    }
}
