/*
 * Handles load and render events for a Meishu reward video ad on behalf of a MeishuRewardVideoAd
 * loader. onLoadSuccess only stores the ad and its price. Success is reported to the load callback
 * from onRenderSuccess, which also attaches interaction and media listeners to the stored ad.
 * onLoadFail records the error and reports false. onAdFail is treated as a display failure: it
 * goes to the reward listener's onShowFail, sets no error and does not touch the load callback.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.meishu.sdk.core.ad.IAd;
import com.meishu.sdk.core.ad.reward.RewardAdLoadListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardVideoLoadListener implements RewardAdLoadListener {
    @NotNull
    public final LoadAd loadAd;
    @NotNull
    public final MeishuRewardVideoAd loader;

    public RewardVideoLoadListener(@NotNull MeishuRewardVideoAd loader2, @NotNull LoadAd loadAd2) {
        this.loader = loader2;
        this.loadAd = loadAd2;
    }

    @Override
    public void onLoadFail(@Nullable AdError adError) {
        Integer code;
        StringBuilder sb = new StringBuilder();
        sb.append(MeishuRewardVideoAd.getTag(this.loader));
        sb.append("___onLoadFail___code=");
        String errorMessage = null;
        // A null adError logs as "code=null,msg=null".
        if (adError != null) {
            code = Integer.valueOf(adError.getCode());
        } else {
            code = null;
        }
        sb.append(code);
        sb.append(",msg=");
        if (adError != null) {
            errorMessage = adError.getMessage();
        }
        sb.append(errorMessage);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // String.valueOf on a null Integer yields the text "null", so a missing adError still
        // produces a non-null error code string.
        this.loader.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getCode()) : null), adError != null ? adError.getMessage() : null));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, this.loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onLoadSuccess(@Nullable Object ad) {
        ResultBean resultBean;
        int price;
        RewardVideoAd rewardVideoAd = (RewardVideoAd) ad;
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.loader) + "___onLoadSuccess", this.loadAd);
        MeishuRewardVideoAd.setRewardVideoAd(this.loader, rewardVideoAd);
        MeishuRewardVideoAd meishuRewardVideoAd = this.loader;
        // The price falls back to 0 when the ad or its data is null, so a stale price from an
        // earlier load is overwritten.
        if (rewardVideoAd != null && (resultBean = rewardVideoAd.getData()) != null) {
            price = resultBean.getPrice();
        } else {
            price = 0;
        }
        meishuRewardVideoAd.setPrice(price);
    }

    @Override
    public void onAdFail(@Nullable Object ad, @Nullable AdError adError, int i) {
        Integer code;
        StringBuilder sb = new StringBuilder();
        sb.append(MeishuRewardVideoAd.getTag(this.loader));
        sb.append("___onAdFail___code=");
        String errorMessage = null;
        if (adError != null) {
            code = Integer.valueOf(adError.getCode());
        } else {
            code = null;
        }
        sb.append(code);
        sb.append(",msg=");
        if (adError != null) {
            errorMessage = adError.getMessage();
        }
        sb.append(errorMessage);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        AdRewardVideoListener listener = this.loader.getRewardListener();
        if (listener != null) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(MeishuRewardVideoAd.getTag(this.loader));
            sb2.append("___onAdFail___code=");
            sb2.append(adError != null ? Integer.valueOf(adError.getCode()) : null);
            sb2.append(",msg=");
            // errorMessage is read again from the same adError, so the listener message matches
            // the logged one.
            if (adError != null) {
                errorMessage = adError.getMessage();
            }
            sb2.append(errorMessage);
            listener.onShowFail(sb2.toString());
        }
    }

    @Override
    public void onRenderSuccess(@Nullable Object ad) {
        Log.e("请求美数广告", "请求成功渲染成功回调");
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.loader) + "___onRenderSuccess", this.loadAd);
        // The listeners are attached to the ad stored by onLoadSuccess; if none is stored, both
        // are skipped, yet success is still reported below.
        IAd rewardVideoAd = MeishuRewardVideoAd.getRewardVideoAd(this.loader);
        if (rewardVideoAd != null) {
            rewardVideoAd.setInteractionListener(new MeishuRewardVideoInteractionListener(this.loader, this.loadAd));
        }
        RewardVideoAd rewardVideoAd2 = MeishuRewardVideoAd.getRewardVideoAd(this.loader);
        if (rewardVideoAd2 != null) {
            rewardVideoAd2.setMediaListener(new RewardVideoMediaListener(this.loader, this.loadAd));
        }
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(true, this.loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
