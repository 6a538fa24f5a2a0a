// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: a loaded draw (video feed) ad; never handed out by the stand-in.
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean can);
}
