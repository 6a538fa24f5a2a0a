/*
 * Loads a mixed native feed ad through FLSDK and relays bidding outcomes to it. load stores the
 * Activity and the LoadAd, then requests an ad sized to the configured width. It hands a
 * NativeAdListener the adapter, the load and the context so that listener can report back. The
 * nativeAd field starts null, and both bidding hooks do nothing until it is set, through
 * setNativeAd or directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.Unit;

import com.fl.saas.adx.api.AdParams;
import com.fl.saas.adx.api.FLSDK;
import com.fl.saas.adx.api.MediaExtraInfo;
import com.fl.saas.adx.api.mixNative.NativeAd;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunLinkFeedAdapter extends BaseLoadAd {
    @NotNull
    public String tag;
    @Nullable
    public NativeAd nativeAd;
    @NotNull
    public Function1<? super Pair<Boolean, BaseLoadAd>, Unit> loadCallback;
    @Nullable
    public Activity activity;

    public static final String tagOf(FunLinkFeedAdapter adapter) {
        return adapter.tag;
    }

    public static final Activity activityOf(FunLinkFeedAdapter adapter) {
        return adapter.activity;
    }

    public static final void setNativeAd(FunLinkFeedAdapter adapter, NativeAd nativeAd) {
        adapter.nativeAd = nativeAd;
    }

    public FunLinkFeedAdapter(@NotNull Function1<? super Pair<Boolean, BaseLoadAd>, Unit> mLoadCallBack) {
        super();
        this.loadCallback = mLoadCallBack;
        this.tag = "loadFeed___FunLink";
    }

    public final Function1 getLoadCallback() {
        return this.loadCallback;
    }

    public final void load(@NotNull Context context, @NotNull LoadAd loadAd) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException before anything is stored.
        Activity activity = (Activity) context;
        this.activity = activity;
        setAdLoad(loadAd);
        AdParams.Builder builder = new AdParams.Builder(loadAd.getCodeId());
        Integer width = loadAd.getWidth();
        // A missing width is sent as 0.
        FLSDK.loadMixNative(context, builder.setExpressWidth(width != null ? width.intValue() : 0).build(), new NativeAdListener(this, loadAd, context));
    }

    /**
     * Returns true in every case, even before an ad has loaded or after a failure.
     */
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void onBiddingSuccess(BinddingData local, BinddingData remote) {
        MediaExtraInfo mediaExtraInfo = this.nativeAd;
        if (mediaExtraInfo != null) {
            // On a win the local price goes first and the remote price second; on a loss (below)
            // the remote price goes first and 0 second.
            mediaExtraInfo.biddingResultUpload(true, BaseLoadAd.resolvePrice(local), BaseLoadAd.resolvePrice(remote));
        }
    }

    @Override
    public final void onBiddingFailed(BinddingData remote) {
        MediaExtraInfo mediaExtraInfo = this.nativeAd;
        if (mediaExtraInfo != null) {
            mediaExtraInfo.biddingResultUpload(false, BaseLoadAd.resolvePrice(remote), 0);
        }
    }

    @Override
    public final void destroy2() {
    }
}
