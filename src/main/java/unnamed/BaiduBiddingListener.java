package unnamed;

import com.baidu.mobads.sdk.api.BiddingListener;

import java.util.HashMap;

/**
 * 百度竞价监听器
 * 接收百度广告的竞价结果回调
 */
public final class BaiduBiddingListener implements BiddingListener {

    public final BaiduRewardVideoAdapter biddingWrapper;   // 激励视频广告包装器
    
    /**
     * The wrapper is held, but onBiddingResult ignores every result, so bidding outcomes change
     * nothing here.
     */
    public BaiduBiddingListener(BaiduRewardVideoAdapter biddingWrapper) {
        this.biddingWrapper = biddingWrapper;
    }

    /**
     * 竞价结果回调
     *
     * @param isSuccess 竞价是否成功
     * @param info      竞价信息
     * @param params    竞价参数
     */
    @Override
    public void onBiddingResult(boolean isSuccess, String info,
                                HashMap<String, Object> params) {
        // 竞价结果不做处理
    }
}
