/*
 * Implements the Baidu bidding-result callback as a no-op; the owner is stored but never read, so
 * win or loss results change nothing.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduSplashBiddingListener implements BiddingListener {

    public final AdLoader owner;

    public BaiduSplashBiddingListener(AdLoader owner) {
        this.owner = owner;
    }

    /**
     * 竞价结果回调，不做处理
     */
    @Override
    public void onBiddingResult(boolean isWin, String winnerAppId, HashMap winnerPrice) {
    }
}
