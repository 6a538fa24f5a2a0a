/*
 * Listens for Baidu bidding results on behalf of an interstitial owner, but onBiddingResult has an
 * empty body, so each result is dropped.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduBiddingCallback implements BiddingListener {

    public final BaiduInterstitialAd owner;

    public BaiduBiddingCallback(BaiduInterstitialAd owner) {
        this.owner = owner;
    }

    @Override // com.baidu.mobads.sdk.api.BiddingListener
    public void onBiddingResult(boolean success, String message, HashMap ext) {
    }
}
