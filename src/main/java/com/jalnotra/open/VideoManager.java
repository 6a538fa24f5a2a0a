package com.jalnotra.open;

import android.app.Activity;
import com.jalnotra.open.interfaces.AdViewVideoListener;

/** A reward video of the Jalnotra (KY) ad SDK, whose service can't be had; loading answers 'no fill' on onFailedReceivedVideo. */
public class VideoManager extends BaseManager {
    private AdViewVideoListener listener;

    public void setVideoListener(AdViewVideoListener listener) { this.listener = listener; }

    public void setVideoOrientation(int orientation) { }

    public void loadVideoAd(Activity activity, String appId, String posId) {
        MAIN.post(() -> { if (listener != null) listener.onFailedReceivedVideo(NO_FILL); });
    }

    public void playVideo(Activity activity) { }
}
