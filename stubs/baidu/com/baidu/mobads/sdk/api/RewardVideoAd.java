// Stand-in for the Baidu Mobads ad SDK, which can't be had: a reward video; every load answers 'no fill' on onAdFailed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Map;

public class RewardVideoAd extends BiddingAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onAdFailed(String reason);
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verified, Map<String, Object> extra);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
    }

    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setUserId(String userId) { }

    public void setExtraInfo(String extra) { }

    public void load() {
        Reporter.post(() -> { if (listener != null) listener.onAdFailed("no fill"); });
    }

    public void show() { }
}
