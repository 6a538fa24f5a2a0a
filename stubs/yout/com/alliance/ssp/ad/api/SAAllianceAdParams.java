// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: request options.
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    public void setPosId(String posId) { }
    public void setAdCount(int count) { }
    public void setMute(boolean mute) { }
    public void setEnableShake(boolean enable) { }
    public void setImageAcceptedWidth(int width) { }
    public void setImageAcceptedHeight(int height) { }
}
