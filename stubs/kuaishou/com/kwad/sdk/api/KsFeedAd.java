// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: a loaded feed ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd extends KsAd {
    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    interface AdRenderListener {
        void onAdRenderSuccess(View view);
        void onAdRenderFailed(int code, String msg);
    }

    View getFeedView(Context context);
    void setAdInteractionListener(AdInteractionListener listener);
    void setVideoPlayConfig(KsAdVideoPlayConfig config);
    void render(AdRenderListener listener);
}
