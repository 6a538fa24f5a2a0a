// Stand-in for the Baidu Mobads ad SDK, which can't be had: what every ad object offers for bidding; never ready.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public abstract class BiddingAd {
    public String getECPMLevel() { return null; }

    public boolean isReady() { return false; }

    public void biddingSuccess(Map<String, Object> info, BiddingListener listener) { }

    public void biddingFail(Map<String, Object> info, BiddingListener listener) { }

    public void destroy() { }
}
