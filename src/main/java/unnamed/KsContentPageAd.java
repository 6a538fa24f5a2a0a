/*
 * Loads a content page for the code id in LoadAd and hands its Fragment to the
 * VideoContentListener so the host can embed it. Page-load, video and page events go to three
 * listener objects built with this instance. The bidding, show and destroy hooks do nothing, and
 * isReady always returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.teltalor.sdk.loadAd.model.BinddingData;
import com.teltalor.sdk.loadAd.model.LoadAd;

import org.jetbrains.annotations.NotNull;

public final class KsContentPageAd extends BaseLoadAd {

    /**
     * Log prefix for this class's error lines, also exposed through getPageTag.
     */
    @NotNull
    public String pageTag = "KsVideoContentPage";

    public final void load(Context context, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loadAd, "loadAd");
        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) context;
        // A null code id falls back to 0, while a non-numeric id throws NumberFormatException
        // before anything loads.
        KsScene ksScene = new KsScene.Builder(Long.parseLong(loadAd.getCodeId() == null ? "0" : loadAd.getCodeId())).setBackUrl("ksad://returnback").build();
        KsContentPage loadContentPage = KsAdSDK.getLoadManager().loadContentPage(ksScene);
        // No fragment is handed out while the activity is finishing, but the listeners below are
        // still attached.
        if (!activity.isFinishing()) {
            try {
                VideoContentListener videoListener = getVideoListener();
                if (videoListener != null) {
                    Fragment fragment = loadContentPage.getFragment();
                    Intrinsics.checkNotNullExpressionValue(fragment, "getFragment(...)");
                    videoListener.getContentPage(fragment);
                }
            } catch (Exception e) {
                // Errors while handing over the fragment are logged, not rethrown, so listener
                // setup still runs.
                AdUtils.logWarn(this.pageTag + "___onError___" + e.getMessage(), null);
            }
        }
        loadContentPage.addPageLoadListener(new ContentPageLoadListener(this));
        loadContentPage.setVideoListener(new KsContentVideoListener(this));
        loadContentPage.setPageListener(new KsContentPageListener(this));
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void onBiddingSuccess(BinddingData highestLoss, BinddingData winBindDate) {
    }

    @Override
    public final void onBiddingFailed(BinddingData losedBindData) {
    }

    @Override
    public final void destroy2() {
    }

    public static final String getPageTag(KsContentPageAd self) {
        return self.pageTag;
    }
}
