// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: the material of a self-rendered native ad; never handed out by the stand-in.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import java.util.Map;

public interface ATNativeMaterial {
    interface DismissListener { void onDismiss(); }

    String getAdType();
    double getVideoDuration();
    int getNativeType();
    String getTitle();
    String getDescriptionText();
    View getAdMediaView();
    View getAdMediaView(ViewGroup parent);
    View getAdIconView();
    String getIconImageUrl();
    String getMainImageUrl();
    int getMainImageWidth();
    int getMainImageHeight();
    int getVideoWidth();
    int getVideoHeight();
    double getAppPrice();
    int getAppCommentNum();
    String getCallToActionText();
    Double getStarRating();
    String getVideoUrl();
    String getAdChoiceIconUrl();
    String getAdFrom();
    List<String> getImageUrlList();
    Map<String, Object> getNetworkInfoMap();
    ATAdAppInfo getAdAppInfo();
    int getNativeAdInteractionType();
    String getAdvertiserName();
    Object getNativeCustomVideo();
    View getAdLogo();
    View getAdLogoView();
    int getNativeExpressWidth();
    int getNativeExpressHeight();
    View getShakeView(int width, int height, DismissListener listener);
    View getSlideView(int width, int height, int repeat, DismissListener listener);
}
