// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: draw ad video events.
package com.alliance.ssp.ad.api.draw;

public interface SADrawAdVideoListener {
    void onVideoLoad();
    void onVideoError(int code, String msg);
    void onVideoStartPlay();
    void onVideoPause();
    void onVideoComplete();
    void onVideoProgressChange(long current, long duration);
}
