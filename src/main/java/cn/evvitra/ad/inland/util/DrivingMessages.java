/*
 * Chooses the driving-trip notification text from login state, recording mode and a Bluetooth
 * flag, and holds the service channel id string.
 */
package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.NotNull;

/**
 * 驾驶模式消息工具
 */
public final class DrivingMessages {

    @NotNull
    public static final String CHANNEL_ID = "driving_location_service";

    @NotNull
    public static final DrivingMessages INSTANCE = new DrivingMessages();

    /**
     * 根据登录状态和记录模式返回提示文案
     */
    @NotNull
    public final String content(boolean isLogin, int mode, boolean isBtCardLogKeepRunning) {
        // Being logged out outranks every other input, and the Bluetooth flag outranks mode.
        if (!isLogin) {
            return "您的星驰驾驶已退出登录，将不会记录您的行程，请重新登录。";
        }

        if (isBtCardLogKeepRunning) {
            return "您已进入蓝牙记录模式，连接已记忆蓝牙时记录行程。";
        }

        // 0 自动记录，1 手动记录，2 定时记录
        switch (mode) {
            case 0:
                return "您已进入自动记录模式，将自动记录您的行程。";
            case 1:
                return "您已进入手动记录模式，将不会自动记录您的行程。";
            case 2:
                return "您已进入定时记录模式，将在设置的时间段内记录您的行程。";
            // Any mode outside 0 to 2 gets the generic reassurance text.
            default:
                return "正在为您保驾护航";
        }
    }
}
