/*
 * Loads a rewarded video through the SDK singleton and exposes it under the BaseLoadAd contract.
 * load builds request parameters from the LoadAd (code ID, user ID, extra info, mute and shake
 * flags, a 5000 timeout) and passes a JiaRewardAdListener built from this loader and the request.
 * setTemplateAd lets other classes store the loaded ad in templateAd. isReady, showAd and destroy2
 * all act through that ad's controller proxy and treat a missing ad or proxy as not ready or
 * nothing to do.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.zenvero.advista.mob.ad.AdControllerProxy;
import com.zenvero.advista.mob.ad.TemplateAd;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.sdk.AdvistaSdk;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardVideoAdLoader extends BaseLoadAd {

    @Nullable
    public Activity activity;

    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;

    @NotNull
    public String tag = "loadRewardVideo___AdVista";

    @Nullable
    public TemplateAd templateAd;

    public RewardVideoAdLoader(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        Intrinsics.checkNotNullParameter(mLoadCallBack, "mLoadCallBack");
        this.loadCallback = mLoadCallBack;
    }

    public static final TemplateAd getTemplateAd(RewardVideoAdLoader rewardVideoAdLoader) {
        return rewardVideoAdLoader.templateAd;
    }

    public static final String getTag(RewardVideoAdLoader rewardVideoAdLoader) {
        return rewardVideoAdLoader.tag;
    }

    public static final void setTemplateAd(RewardVideoAdLoader rewardVideoAdLoader, TemplateAd templateAd) {
        rewardVideoAdLoader.templateAd = templateAd;
    }

    @Override // unnamed.BaseLoadAd
    public final boolean isReady() {
        AdControllerProxy adControllerProxy;
        // The log shows the proxy's ready flag, or null when there is no ad or no proxy.
        StringBuilder append = new StringBuilder().append(this.tag).append("___isReady=");
        TemplateAd templateAd = this.templateAd;
        AdUtils.logWarn(append.append((templateAd == null || (adControllerProxy = templateAd.getAdControllerProxy()) == null) ? null : Boolean.valueOf(adControllerProxy.isReady())).toString(), getAdLoad());
        boolean ready = false;
        TemplateAd templateAd2 = this.templateAd;
        if (templateAd2 != null) {
            AdControllerProxy adControllerProxy2 = templateAd2.getAdControllerProxy();
            if (adControllerProxy2 != null) {
                ready = adControllerProxy2.isReady();
            }
        }
        // True only when the ad and its proxy exist and the proxy reports ready.
        return ready && this.templateAd != null;
    }

    @Override // unnamed.BaseLoadAd
    public final void showAd() {
        AdControllerProxy adControllerProxy;
        TemplateAd templateAd = this.templateAd;
        if (templateAd == null || (adControllerProxy = templateAd.getAdControllerProxy()) == null) {
            return;
        }
        adControllerProxy.showAd();
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        this.activity = (Activity) context;
        setAdLoad(loadAd);
        String userId = loadAd.getUserId();
        // A missing user ID is sent as an empty string rather than null.
        if (userId == null) {
            userId = "";
        }
        AdLoadParams.Builder builder = new AdLoadParams.Builder().setSposId(loadAd.getCodeId()).setUserId(userId).setExtraInfo(buildRewardParams(context));
        LoadAd adLoad = getAdLoad();
        // getAdLoad reads the request stored by setAdLoad above, so that call must come first;
        // sound is muted only when videoMuted equals 1, and any other value or no stored request
        // leaves it on.
        AdLoadParams.Builder muteBuilder = builder.setMute(adLoad != null && adLoad.getVideoMuted() == 1);
        LoadAd adLoad2 = getAdLoad();
        // Shake defaults to false without a stored request; the load timeout is 5000 for every
        // request.
        AdLoadParams build = muteBuilder.setShakeButton(adLoad2 != null ? adLoad2.getEnableShake() : false).setLoadTimeOut(5000).build();
        // Uses the activity field set above, so a non-Activity context has already failed the cast
        // before this call.
        AdvistaSdk.getInstance().loadRewardVideoAd(this.activity, build, new JiaRewardAdListener(this, loadAd));
    }

    @Override // unnamed.BaseLoadAd
    public final void onBiddingSuccess(@Nullable BinddingData win, @Nullable BinddingData loss) {
    }

    @Override // unnamed.BaseLoadAd
    public final void onBiddingFailed(@Nullable BinddingData loss) {
    }

    @Override // unnamed.BaseLoadAd
    public final void destroy2() {
        AdControllerProxy adControllerProxy;
        TemplateAd templateAd = this.templateAd;
        if (templateAd != null && (adControllerProxy = templateAd.getAdControllerProxy()) != null) {
            // Closes the ad through its proxy before dropping the reference, so isReady afterwards
            // returns false.
            adControllerProxy.closeAd();
        }
        this.templateAd = null;
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }
}
