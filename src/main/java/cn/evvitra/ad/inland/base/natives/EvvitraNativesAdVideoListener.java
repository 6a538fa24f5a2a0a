package cn.evvitra.ad.inland.base.natives;

/** Video events of a draw ad of the RuiShi ad SDK, whose service can't be had. */
public interface EvvitraNativesAdVideoListener {
    void onVideoLoad();
    void onVideoError(int errorCode, int extraCode);
    void onVideoAdStartPlay();
    void onVideoAdPaused();
    void onVideoAdContinuePlay();
    void onProgressUpdate(int current, int total);
    void onVideoAdComplete();
    void onAdVideoPlayError(String error);
}
