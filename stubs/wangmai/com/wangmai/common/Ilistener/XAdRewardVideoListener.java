// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: reward video callbacks.
package com.wangmai.common.Ilistener;

import android.os.Bundle;

public interface XAdRewardVideoListener extends XAdBaseListener {
    void onAdLoad();
    void onExposureFailed(String reason);
    void onRewarded(boolean rewardValid, Bundle extra);
    void onVideoComplete();
    void onVideoError(String error);
    void onAdClose();
}
