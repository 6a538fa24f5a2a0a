// Stand-in for the Tencent GDT SDK's global privacy settings; values are kept and not read.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> privacy) {
    }

    public static void setPersonalizedState(int state) {
    }
}
