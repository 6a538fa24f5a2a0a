/*
 * Handles UBiX native express feed load results for a NativeExpressFeedAd loader. A failure
 * records the SDK error and reports false to the loader's load callback. A success replaces the
 * loader's ad list with the returned ads, sets a price from them, and starts rendering each one
 * with a UbixNativeExpressListener. The success path does not call the load callback itself.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressAdListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UbixFeedLoadListener implements UBiXNativeExpressAdListener {
    @NotNull
    public final LoadAd loadAd;
    @NotNull
    public final NativeExpressFeedAd nativeLoader;

    public UbixFeedLoadListener(@NotNull NativeExpressFeedAd nativeLoader2, @NotNull LoadAd loadAd2) {
        this.nativeLoader = nativeLoader2;
        this.loadAd = loadAd2;
    }

    @Override
    public void onAdLoadFailed(@Nullable AdError adError) {
        Integer code;
        StringBuilder sb = new StringBuilder();
        sb.append(NativeExpressFeedAd.getLogTag(this.nativeLoader));
        sb.append("___onAdLoadFailed___code=");
        String errorMessage = null;
        if (adError != null) {
            code = Integer.valueOf(adError.getErrorCode());
        } else {
            code = null;
        }
        sb.append(code);
        sb.append(",msg=");
        if (adError != null) {
            errorMessage = adError.getErrorMessage();
        }
        sb.append(errorMessage);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // A null adError gives the error code text "null" and a null message.
        this.nativeLoader.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getErrorCode()) : null), adError != null ? adError.getErrorMessage() : null));
        Function1 loadCallback = this.nativeLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, this.nativeLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onAdLoadSucceed(@Nullable List list) {
        int i;
        AdUtils.logWarn(NativeExpressFeedAd.getLogTag(this.nativeLoader) + "___onAdLoadSucceed", this.loadAd);
        // Clearing first ensures that ads from an earlier load never mix with this batch; a null
        // list leaves the list empty.
        NativeExpressFeedAd.getAds(this.nativeLoader).clear();
        if (list != null) {
            NativeExpressFeedAd.getAds(this.nativeLoader).addAll(list);
        }
        if (list != null) {
            NativeExpressFeedAd nativeExpressFeedAd = this.nativeLoader;
            LoadAd loadAd2 = this.loadAd;
            for (NativeExpressAd nativeExpressAd : (List<NativeExpressAd>) list) {
                if (nativeExpressAd != null) {
                    // The SDK price is narrowed to int by the cast.
                    i = (int) nativeExpressAd.getPrice();
                } else {
                    i = 0;
                }
                // Each iteration overwrites the loader's price, so after the loop it holds the
                // last ad's price: prices 5 then 8 leave 8.
                nativeExpressFeedAd.setPrice(i);
                // Each ad gets its own render listener, which carries the loader, the LoadAd and
                // that specific ad.
                nativeExpressAd.renderExpressNativeAd(new UbixNativeExpressListener(nativeExpressFeedAd, loadAd2, nativeExpressAd));
            }
        }
    }
}
