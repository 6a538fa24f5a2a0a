// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: template feed load callbacks.
package com.alliance.ssp.ad.api.expressfeed;

import java.util.List;

public interface SAExpressFeedAdLoadListener {
    void onError(int code, String message);
    void onExpressFeedAdLoad(List<SAExpressFeedAd> ads);
    void onResourceLoad();
}
