/*
 * Receives the SDK's bidding result for a reward video adapter. onBiddingResult has an empty body,
 * so the result has no effect.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BiddingCallback implements BiddingListener {
    public final BaiduRewardVideoAdapter adapter;

    public BiddingCallback(BaiduRewardVideoAdapter baiduRewardVideoAdapter) {
        this.adapter = baiduRewardVideoAdapter;
    }

    @Override
    public final void onBiddingResult(boolean isSuccess, String info, HashMap params) {
    }
}
