// Stand-in for the Baidu Mobads ad SDK, which can't be had: the feed loader; every load answers 'no fill' on onNoAd.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.List;

public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);
        void onNativeFail(int errorCode, String msg, ExpressResponse ad);
        void onNoAd(int errorCode, String msg, ExpressResponse ad);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) { }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        Reporter.post(() -> { if (listener != null) listener.onNoAd(0, "no fill", null); });
    }
}
