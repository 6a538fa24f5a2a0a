/*
 * Forwards Meishu splash interaction events to the splash listener of the MeishuSplashAd held by a
 * SplashAdLoadCallback, logging each against that ad's LoadAd. Click, close and exposure become
 * onClick, onAdClose and onShow. Skip, countdown ticks and time-over are only logged and never
 * forwarded.
 */
package unnamed;

import com.meishu.sdk.core.ad.splash.SplashInteractionListener;

public final class MeishuSplashListener implements SplashInteractionListener {
    /**
     * Only its splashAd field is used. Every callback dereferences it, so it must be set before
     * any event arrives.
     */
    public final SplashAdLoadCallback adWrapper;

    public MeishuSplashListener(SplashAdLoadCallback splashAdLoadCallback) {
        this.adWrapper = splashAdLoadCallback;
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(this.adWrapper.splashAd) + "___onAdClicked", this.adWrapper.splashAd.getAdLoad());
        // With no splash listener set, the event is logged and dropped; the same holds for close
        // and exposure.
        if (this.adWrapper.splashAd.getSplashListener() != null) {
            this.adWrapper.splashAd.getSplashListener().onClick();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdClosed() {
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(this.adWrapper.splashAd) + "___onAdClosed", this.adWrapper.splashAd.getAdLoad());
        if (this.adWrapper.splashAd.getSplashListener() != null) {
            this.adWrapper.splashAd.getSplashListener().onAdClose();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onAdExposure() {
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(this.adWrapper.splashAd) + "___onAdExposure", this.adWrapper.splashAd.getAdLoad());
        if (this.adWrapper.splashAd.getSplashListener() != null) {
            this.adWrapper.splashAd.getSplashListener().onShow();
        }
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onSkip() {
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(this.adWrapper.splashAd) + "___onSkip", this.adWrapper.splashAd.getAdLoad());
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onTick(long millisUntilFinished) {
        // Logged on every countdown tick, e.g. tag + "___onTick__leftMillisecond=3000".
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(this.adWrapper.splashAd) + "___onTick__leftMillisecond=" + millisUntilFinished, this.adWrapper.splashAd.getAdLoad());
    }

    @Override // com.meishu.sdk.core.ad.splash.SplashInteractionListener
    public final void onTimeOver() {
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(this.adWrapper.splashAd) + "___onTimeOver", this.adWrapper.splashAd.getAdLoad());
    }
}
