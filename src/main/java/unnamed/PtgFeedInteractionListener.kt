/*
 * Forwards a native express ad's interaction events to the owner's feed listener and logs each
 * with the ad's LoadAd. A failed render reports a show failure and then passes false with the
 * owner to the load callback. A successful render swaps the owner's native views for a single
 * entry that wraps the ad view and its eCPM, and then passes true.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError
import kotlin.jvm.internal.Ref

public class PtgFeedInteractionListener(
    private val owner: PtgFeedLoader,
    private val loadAd: LoadAd,
    private val adView: Ref.ObjectRef<View?>
) : PtgNativeExpressAd.AdInteractionListener {
    override fun onAdClicked() {
        AdUtils.logWarn("${owner.tag}___onAdClicked", loadAd)
        owner.getFeedListener()?.onClick(adView.element)
    }

    override fun onAdDismiss() {
        AdUtils.logWarn("${owner.tag}___onAdDismiss", loadAd)
        owner.getFeedListener()?.onAdClose(adView.element)
    }

    override fun onAdShow() {
        AdUtils.logWarn("${owner.tag}___onAdShow", loadAd)
        owner.getFeedListener()?.onADShow(adView.element)
    }

    override fun onRenderFail(error: AdError?) {
        AdUtils.logWarn("${owner.tag}___onRenderError___code=${error?.getErrorCode()},message=${error?.getMessage()}", loadAd)
        owner.getFeedListener()?.onShowFail(adView.element, "广告渲染失败:code=${error?.getErrorCode()},message=${error?.getMessage()}")
        // The load callback gets the failure as well as the feed listener, so a waiting loader can
        // treat the render as a failed load.
        owner.getLoadCallback()?.invoke(Pair.create(false, owner))
    }

    override fun onRenderSuccess(view: View?) {
        AdUtils.logWarn("${owner.tag}___onRenderSuccess", loadAd)
        // The list is cleared first, so it holds only this ad's view after each render.
        owner.getNativeAdViews().clear()
        // The eCPM falls back to 0 when nativeAd is null or reports no value. Then it is narrowed
        // from Long to Int, so a value of 1500L is stored as 1500.
        owner.getNativeAdViews().add(NativeAdView(adView.element, (owner.nativeAd?.getEcpm() ?: 0L).toInt()))
        owner.getLoadCallback()?.invoke(Pair.create(true, owner))
    }
}
