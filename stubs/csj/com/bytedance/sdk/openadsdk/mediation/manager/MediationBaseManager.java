// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: mediation facts of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
    MediationAdEcpmInfo getBestEcpm();
    List<MediationAdEcpmInfo> getMultiBiddingEcpm();
    boolean isExpress();
    boolean isReady();
}
