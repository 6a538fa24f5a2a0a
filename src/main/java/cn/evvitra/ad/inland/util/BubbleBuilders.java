package cn.evvitra.ad.inland.util;

import android.app.Notification;

public final class BubbleBuilders {

    /**
     * 创建 BubbleMetadata 构建器
     *
     * @param shortcutId 快捷方式id
     * @return 构建器
     */
    public static Notification.BubbleMetadata.Builder createBuilder(String shortcutId) {
        // This constructor exists only from API level 30.
        return new Notification.BubbleMetadata.Builder(shortcutId);
    }
}
