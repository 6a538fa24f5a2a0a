// Stand-in for the Domob ad SDK, which can't be had: a loaded template ad; the stand-in never hands one out.
package com.domob.sdk.platform.interfaces.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.domob.sdk.common.code.DMAdBiddingCode;

public interface DMTemplateAd {
    interface AdListener {
        void onRenderSuccess();
        void onRenderFail(int code, String msg);
        void onAdShow();
        void onAdClick();
    }

    interface AdInteractionListener extends AdListener {
        void onAdClose();
    }

    interface DislikeAdListener {
        void onShow();
        void onItemClick(int position, String value);
        void onClose();
    }

    interface SplashAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose(int status);
    }

    interface RewardAdListener {
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onSkipVideo();
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    long getBidPrice();
    View getTemplateView();
    void biddingSuccess(long price);
    void biddingFailed(long price, DMAdBiddingCode code);
    void setTemplateAdListener(AdListener listener);
    void setDislikeAdListener(DislikeAdListener listener);
    void setSplashAdListener(SplashAdListener listener);
    void setRewardAdListener(RewardAdListener listener);
    void showSplashAd(ViewGroup container);
    void showInteractionAd(Activity activity);
    void showRewardVideoAd(Activity activity);
    void destroy();
}
