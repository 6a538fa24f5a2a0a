// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: a loaded draw (video feed) ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd extends KsAd {
    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    View getDrawView(Context context);
    void setAdInteractionListener(AdInteractionListener listener);
}
