// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: the eCPM of a mediated ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public String getEcpm() { return "0"; }

    public String getSdkName() { return ""; }

    public String getSlotId() { return ""; }
}
