// Stand-in for the FunLink ad SDK, which can't be had: bidding facts of a loaded feed ad.
package com.fl.saas.adx.api;

public interface MediaExtraInfo {
    void biddingResultUpload(boolean win, int price, int secondPrice);
}
