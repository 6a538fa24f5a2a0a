/*
 * Receives Baidu bidding results for an interstitial ad and keeps a reference to that ad's
 * provider.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

/**
 * 类描述：百度bidding回调
 */
public final class BiddingResultListener implements BiddingListener {

    public final BaiduInterstitialAd biddingProvider;

    public BiddingResultListener(BaiduInterstitialAd mBiddingProvider) {
        this.biddingProvider = mBiddingProvider;
    }

    /**
     * The outcome, message and extra map are all accepted, and nothing is done with them.
     */
    @Override
    public final void onBiddingResult(
            boolean success, @Nullable String message, @Nullable HashMap extraMap
    ) {
    }
}
