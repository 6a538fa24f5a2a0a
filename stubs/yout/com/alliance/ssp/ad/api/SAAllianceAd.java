// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: the loader of one activity; every load answers 'no fill' on onError, posted to the main thread.
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.alliance.ssp.ad.api.draw.SADrawAdLoadListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;
import java.util.Map;

public class SAAllianceAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_FILL = 100001;
    private static final String NO_FILL_MSG = "no fill";

    public void loadSASplashAd(SAAllianceAdParams params, ViewGroup container, int timeout, SASplashAdLoadListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, ViewGroup container, SAExpressFeedAdLoadListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadSADrawAd(SAAllianceAdParams params, SADrawAdLoadListener listener) {
        MAIN.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void showSplash(ViewGroup container) { }

    public void showInterstitial(Activity activity) { }

    public void notifyBiddingWin(int price, CurrencyEnum currency, AdnTypeEnum secondAdn, Map<String, Object> extra) { }

    public void notifyBiddingLose(int price, CurrencyEnum currency, AdnTypeEnum winAdn, LoseReasonEnum reason, Map<String, Object> extra) { }

    public void destroy() { }
}
