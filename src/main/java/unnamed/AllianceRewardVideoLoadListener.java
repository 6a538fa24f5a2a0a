/*
 * Turns the Alliance reward-video SDK's load results into state on the owner
 * AllianceRewardVideoAd, followed by one call to the owner's load callback. A non-null ad is
 * stored on the owner, its eCPM string becomes the owner's integer price, and the callback gets
 * (true, owner). A null ad or an SDK error first records an AdError on the owner, then the
 * callback gets (false, owner). The callback receives the owner itself, so the consumer reads the
 * price or the error from it.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class AllianceRewardVideoLoadListener implements SARewardVideoAdLoadListener {

    public final LoadAd loadAd;
    public final AllianceRewardVideoAd owner;

    public AllianceRewardVideoLoadListener(AllianceRewardVideoAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    /**
     * 广告加载回调，广告为空时按加载失败处理
     */
    @Override
    public void onRewardVideoAdLoad(SARewardVideoAd rewardVideoAd) {

        if (rewardVideoAd != null) {
            AllianceRewardVideoAd.setRewardVideoAd(owner, rewardVideoAd);
            String eCPM = rewardVideoAd.getECPM();
            // A null eCPM counts as "0", so null gives price 0 and "15" gives 15; the string must
            // be a plain integer for Integer.parseInt, and this runs before the callback.
            owner.setPrice(Integer.parseInt(eCPM != null ? eCPM : "0"));
            // The cpm is added to the log text only in debug mode.
            AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onRewardVideoAdLoad" + (AdConfig2.getDebugMode() ? "___cpm=" + owner.getPrice() + "___" : ""), loadAd);
            Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
            if (loadCallback != null) {
                Pair<Boolean, BaseLoadAd> result = Pair.create(true, owner);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
            }
        } else {
            AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onRewardVideoAdLoad___广告加载失败", loadAd);
            // The SDK gave no code for a null ad, so the fixed load-fail code and content from
            // ErrorCodeEnum are stored instead.
            owner.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()));
            Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback2 = owner.getLoadCallback();
            if (loadCallback2 != null) {
                Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback2.invoke(result);
            }
        }
    }

    /**
     * Resource-load events are ignored; success is reported only from onRewardVideoAdLoad.
     */
    @Override
    public void onResourceLoad() {
    }

    /**
     * 加载过程出现错误
     */
    @Override
    public void onError(int code, String message) {
        AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onError___code=" + code + ",message=" + message, loadAd);
        // The error is stored before the callback runs so the callback can read it from the owner;
        // a code such as 500 is kept as the string "500".
        owner.setError(new AdError(String.valueOf(code), message));
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback = owner.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
