package cn.evvitra.ad.inland.util

import android.content.Context
import me.leolin.shortcutbadger.ShortcutBadger

/** Shows the unread message count on the launcher icon; 0 clears it. */
object BadgeUtils {
    @JvmStatic
    fun setBadgeCount(context: Context, count: Int): Boolean =
        if (count > 0) ShortcutBadger.applyCount(context, count) else ShortcutBadger.removeCount(context)
}
