package cn.evvitra.ad.inland.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.dallatra.com.R
import com.velviren.core.CoreApp

/**
 * Tells the user that the phone has been starving the app of satellites while a journey runs in the
 * background (the system usually throttles location of apps it puts to sleep); a tap opens the app.
 */
object SleepNotifier {
    private const val CHANNEL_ID = "driving_background"
    private const val NOTIFICATION_ID = 10002

    fun sendBackSleepNotification() {
        val context: Context = CoreApp.getContext()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "行程记录", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val contentIntent = launch?.let {
            PendingIntent.getActivity(context, NOTIFICATION_ID, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("定位信号弱")
            .setContentText("行程记录中长时间收不到卫星信号，请打开应用并允许后台定位")
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            runCatching { manager.notify(NOTIFICATION_ID, notification) }
        }
    }
}
