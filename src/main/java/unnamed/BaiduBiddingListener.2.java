package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

/**
 * Receives Baidu's bidding result and takes no action on it. Neither the outcome nor the owner is
 * used.
 */
public final class BaiduBiddingListener implements BiddingListener {
    public final BaiduRewardVideoAd owner;

    public BaiduBiddingListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        this.owner = baiduRewardVideoAd;
    }

    @Override // com.baidu.mobads.sdk.api.BiddingListener
    public final void onBiddingResult(boolean isSuccess, String message, HashMap<String, Object> extra) {
    }
}
