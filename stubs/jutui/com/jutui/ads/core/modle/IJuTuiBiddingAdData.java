// Stand-in for the JuTui ad SDK, which can't be had: bidding facts of a loaded ad.
package com.jutui.ads.core.modle;

public interface IJuTuiBiddingAdData {
    enum LOSS_REASON { PRICE_FILTER, OTHER }

    long getEcpm();

    void notifyWin(int price);

    void notifyLoss(int price, LOSS_REASON reason, String winner);
}
