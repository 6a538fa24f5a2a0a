// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: what every loaded ad offers; never loaded by the stand-in.
package com.alliance.ssp.ad.api;

import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import java.util.Map;

public interface BaseAllianceAd {
    String getECPM();
    void notifyBiddingWin(int price, CurrencyEnum currency, AdnTypeEnum secondAdn, Map<String, Object> extra);
    void notifyBiddingLose(int price, CurrencyEnum currency, AdnTypeEnum winAdn, LoseReasonEnum reason, Map<String, Object> extra);
    void destroy();
}
