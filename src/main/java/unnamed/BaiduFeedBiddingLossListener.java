/*
 * Receives Baidu bidding results for a BaiduFeedLoader; onBiddingResult ignores its success flag,
 * message and data, so no result reaches the loader.
 */
package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

public final class BaiduFeedBiddingLossListener implements BiddingListener {
	public final BaiduFeedLoader bidCallback;

	public BaiduFeedBiddingLossListener(BaiduFeedLoader loader) {
		this.bidCallback = loader;
	}

	@Override
	public final void onBiddingResult(boolean success, String message, HashMap data) {
	}
}
