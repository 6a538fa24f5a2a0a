// Stand-in for the Baidu Mobads ad SDK, which can't be had: the result of a bidding notice.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean isSuccess, String info, HashMap<String, Object> params);
}
