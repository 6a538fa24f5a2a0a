/*
 * Baidu bidding-result listener that holds the feed loader it was given; onBiddingResult ignores
 * all its arguments and does nothing.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduFeedBiddingWinListener implements BiddingListener {
    public final BaiduFeedLoader bidder;

    public BaiduFeedBiddingWinListener(BaiduFeedLoader bidder) {
        this.bidder = bidder;
    }

    @Override
    public final void onBiddingResult(boolean success, String price, HashMap data) {}
}
