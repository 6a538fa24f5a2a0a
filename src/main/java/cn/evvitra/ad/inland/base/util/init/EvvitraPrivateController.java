/*
 * Each permission check answers true and each identifier getter answers null until a subclass
 * overrides it. The class declares no abstract methods, so a subclass overrides only the answers
 * it wants to change. The instance reaches the config through
 * EvvitraSdkConfig.Builder.setPrivateController.
 */
package cn.evvitra.ad.inland.base.util.init;

import java.util.List;

/**
 * Privacy controller of the RuiShi ad SDK; the host overrides what it allows.
 */
public abstract class EvvitraPrivateController {
    public boolean isCanUsePhoneState() { return true; }
    public String getImei() { return null; }
    public EvvitraLocation getLocation() { return null; }
    public boolean isCanUseLocation() { return true; }
    public boolean isCanReadAppList() { return true; }
    public List<String> getInstalledPackages() { return null; }
    public String getAndroidId() { return null; }
    public boolean isCanUseGaid() { return true; }
    public String getOaid() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public boolean canUseStoragePermission() { return true; }
    public boolean isCanUsePermissionRecordAudio() { return true; }
}
