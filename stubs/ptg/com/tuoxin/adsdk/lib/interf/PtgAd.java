// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: what every loaded ad offers; the stand-in never loads one.
package com.tuoxin.adsdk.lib.interf;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;

public interface PtgAd {
    long getEcpm();

    void notifyBidWin(int price, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void destroy();
}
