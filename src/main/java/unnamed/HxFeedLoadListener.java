/*
 * Turns the native ad SDK's load results into the loader's state and its load callback. On an
 * error or an empty result it records an AdError on the loader and reports (false, loader). On
 * success it adds the first ad's eCPM to the loader's price and stores its view. It then reports
 * (true, loader) and finally attaches a click listener to that ad.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.natives.HXNativeAdListener;
import com.welbetia.sdk.api.natives.HXNativeAdResponse;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 *  * 华小广告原生广告回调
 */
public final class HxFeedLoadListener implements HXNativeAdListener {

    public final HxFeedLoader provider;

    public final LoadAd loadAd;

    public HxFeedLoadListener(HxFeedLoader mProvider, LoadAd loadAd) {
        this.provider = mProvider;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdLoadError(@Nullable AdError adError) {
        // A null adError is still logged, with null shown for both code and message.
        AdUtils.logWarn(
                HxFeedLoader.getLogTag(provider) + "___onAdLoadError___code" +
                        "=" + (adError != null ? adError.getCode() : null) + ",message" +
                        "=" + (adError != null ? adError.getMsg() : null), loadAd
        );
        // The code is converted to text, so a null adError gives the code text "null".
        provider.setError(new com.teltalor.sdk.loadAd.model.AdError(
                String.valueOf(adError != null ? adError.getCode() : null),
                adError != null ? adError.getMsg() : null
        ));
        Function1 callback = provider.getLoadCallBack();
        if (callback != null) {
            // The callback is optional; when none is set, the error is only recorded on the
            // loader.
            callback.invoke(Pair.create(false, provider));
        }
    }

    @Override
    public final void onAdLoadSuccess(@Nullable List mutableAdList) {
        // A null or empty list falls through to the no-fill path below.
        if (mutableAdList != null) {
            if (!mutableAdList.isEmpty()) {
                AdUtils.logWarn(
                        HxFeedLoader.getLogTag(provider) + "___onAdLoadSuccess",
                        loadAd
                );
                // Only the first ad in the list is used; any others are ignored.
                HXNativeAdResponse nativeLayout = (HXNativeAdResponse) mutableAdList.get(0);
                // Adds to the existing price instead of replacing it, after casting the eCPM to
                // int: a price of 100 with an eCPM of 57.9 becomes 157.
                provider.setPrice(provider.getPrice() + (int) nativeLayout.getECPM());
                View view = nativeLayout.getExpressAdView();
                List<NativeAdView> list = provider.getNativeAdViews();
                Integer ecpm = Integer.valueOf((int) nativeLayout.getECPM());
                list.add(new NativeAdView(view, ecpm));
                Function1 callback = provider.getLoadCallBack();
                if (callback != null) {
                    callback.invoke(Pair.create(true, provider));
                }
                // The interaction listener is attached only after the success callback has run.
                nativeLayout.setInteractionListener(new WelbetiaNativeClickListener(provider, loadAd, view));
                // Returning here keeps a successful load from also running the no-fill error path.
                return;
            }
        }
        // code-30004
        ErrorCodeEnum codeEnum = ErrorCodeEnum.Companion.get(30004);
        // The same code entry is read twice, once for its code and once for its text; if it is
        // missing, both show up as null.
        ErrorCodeEnum contentEnum = ErrorCodeEnum.Companion.get(30004);
        String callErrorInfo = "onFeedAdLoad___" + (contentEnum != null ? contentEnum.getContent() : null);
        provider.setError(new com.teltalor.sdk.loadAd.model.AdError(
                String.valueOf(codeEnum != null ? codeEnum.getCode() : null),
                callErrorInfo
        ));
        AdUtils.logWarn(
                HxFeedLoader.getLogTag(provider) + "___onFeedAdLoad___暂无广告填充",
                loadAd
        );
        Function1 callback = provider.getLoadCallBack();
        if (callback != null) {
            callback.invoke(Pair.create(false, provider));
        }
    }
}
