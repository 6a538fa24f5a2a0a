// Stand-in for the Meishu ad SDK, which can't be had: draw ad video events.
package com.meishu.sdk.core.ad.draw;

public interface DrawAd {
    interface IDrawVideoListener {
        void onVideoLoad();
        void onClickRetry();
        void onProgressUpdate(long current, long duration);
    }
}
