// Stand-in for the BeiZi ad SDK, which can't be had: the privacy controller the host overrides; by default the SDK may read everything.
package com.beizi.fusion;

import com.beizi.fusion.model.BeiZiLocation;

public abstract class BeiZiCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public BeiZiLocation getLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }
}
