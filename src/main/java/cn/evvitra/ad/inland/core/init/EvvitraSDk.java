package cn.evvitra.ad.inland.core.init;

import android.app.Application;
import cn.evvitra.ad.inland.base.util.init.EvvitraSdkConfig;

/**
 * Entry of the RuiShi ad SDK, whose library can't be had: it keeps the config and the personal-ad
 * switch, and its loaders fill nothing.
 */
public final class EvvitraSDk {
    private static boolean personalizedAdState;
    private static EvvitraSdkConfig config;

    public static void setPersonalizedAdState(boolean state) {
        personalizedAdState = state;
    }

    public static void init(Application application, EvvitraSdkConfig sdkConfig) {
        config = sdkConfig;
    }
}
