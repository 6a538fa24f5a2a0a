// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: mediation facts of a loaded splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {
}
