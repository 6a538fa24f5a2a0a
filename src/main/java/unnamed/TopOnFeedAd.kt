/*
 * Wraps a TopOn native feed ad as a BaseLoadAd. load builds an ATNative request sized to the ad
 * width with a 4:3 height, and hands this object to its TopOnFeedLoadListener. renderAd attaches
 * revenue, event and dislike listeners and inflates the feed layout. It then renders the ad either
 * as an express container or through a self-rendered view, prepares it, reports it shown and
 * records it with its ecpm. Bidding outcomes go back to the ad's adx handler as a win or a loss,
 * with prices divided by the USD-to-RMB rate.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import android.widget.TextView
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATSDKUtils
import com.anythink.core.basead.adx.api.IATAdxHandler
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.ATNativeView
import com.anythink.nativead.api.NativeAd
import app.dallatra.com.R
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import kotlin.jvm.internal.Ref

class TopOnFeedAd(mLoadCallBack: (Pair<Boolean, BaseLoadAd?>) -> Unit) : BaseLoadAd() {
    var atNative: ATNative? = null
    var nativeAd: NativeAd? = null
    private var prepareInfo: ATNativePrepareInfo? = null
    var nativeView: ATNativeView? = null
    private var selfRenderView: View? = null
    val loadCallback = mLoadCallBack
    var loadFeedTag = "loadFeed___TopOn"


    /**
     * A loss is sent only when the ad status has top ad info with an adx handler. The price is
     * divided by the rate, so 700 at a rate of 7.0 is sent as 100. If the rate is zero or
     * negative, the price is sent unconverted.
     */
    override fun onBiddingFailed(data: BinddingData) {

        val adStatus = atNative?.checkAdStatus()

        if (adStatus?.atTopAdInfo != null) {
            val extra = HashMap<String, Any>()
            extra["bidding_name"] = data.mAdLoad?.adSource?.name ?: ""
            adStatus.atTopAdInfo?.adxHandler?.let { adxHandler ->
                val bidPrice = resolvePrice(data)
                val usdToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
                adxHandler.notifyLose(
                    IATAdxHandler.LOSS_REASON.LOSS_TO_NORMAL,
                    if (usdToRmbRate > 0.0) bidPrice / usdToRmbRate else bidPrice.toDouble(),
                    extra
                )
            }
        }
    }


    /**
     * The context must be an Activity, or the cast throws. The activity is kept for inflating the
     * layout later in renderAd.
     */
    fun load(context: Context, loadAd: LoadAd) {
        activity = context as Activity
        adLoad = loadAd
        atNative =
            ATNative(context, loadAd.codeId, TopOnFeedLoadListener(this, loadAd))

        val localMap = HashMap<String, Any>()

        // When loadAd.width is null, the screen width in pixels is used. The height uses integer
        // math, so a width of 1080 gives 810.
        localMap["key_width"] = loadAd.width ?: AdUtils.getScreenWidthPx(context)

        // Height is derived from the width at a 4:3 ratio
        localMap["key_height"] =
            (loadAd.width ?: AdUtils.getScreenWidthPx(context)) * 3 / 4

        // The extras are set before makeAdRequest, so the request carries this size.
        atNative?.setLocalExtra(localMap)

        atNative?.makeAdRequest()


    }

    /**
     * Tells the adx handler it won, passing the losing bid's converted price as second_price along
     * with its source name. Nothing is sent without top ad info, and the safe call skips a missing
     * handler.
     */
    override fun onBiddingSuccess(winData: BinddingData, loseData: BinddingData) {
        val adStatus = atNative?.checkAdStatus()
        if (adStatus?.atTopAdInfo != null) {
            val extra = HashMap<String, Any>()
            val secondPrice = resolvePrice(loseData)
            val usdToRmbRate = ATSDKUtils.getUsdChangeToRmbRate()
            extra["second_price"] =
                if (usdToRmbRate > 0.0) secondPrice / usdToRmbRate else secondPrice
            extra["bidding_name"] = loseData.mAdLoad?.adSource?.name ?: ""
            adStatus.atTopAdInfo?.adxHandler?.notifyWin(extra)
        }

    }

    /**
     * The SDK's destory is called before the reference is dropped; every view and prepare
     * reference is cleared too.
     */
    override fun destroy2() {
        nativeAd?.destory()
        nativeAd = null
        atNative = null
        prepareInfo = null
        nativeView = null
        selfRenderView = null
    }

    /**
     * Needs activity from load and, for any rendering to happen, nativeAd to be set, for example
     * through setNativeAd.
     */
    fun renderAd() {
        nativeAd?.setAdRevenueListener(AdRevenueListener(this))
        nativeAd?.setNativeEventListener(TopOnNativeEventListener(this))
        nativeAd?.setDislikeCallbackListener(AnyThinkDislikeListener(this))
        val vgView = View.inflate(activity, R.layout.layout_topon_feed_native, null)
        nativeView = vgView.findViewById(R.id.native_ad_view)
        selfRenderView = vgView.findViewById(R.id.native_selfrender_view)

        // Express ads render into nativeView alone. Self-render ads first have their material
        // bound into selfRenderView, which fills prepareInfo, and are then rendered with both
        // views. An exception is only printed, and the steps below still run.
        try {
            prepareInfo = ATNativePrepareExInfo()
            if (nativeAd?.isNativeExpress == true) {
                nativeAd?.renderAdContainer(nativeView, null)
            } else {
                activity?.let { act ->
                    NativeAdRenderer.bindNativeAd(
                        act,
                        nativeAd?.adMaterial,
                        selfRenderView,
                        prepareInfo
                    )
                }
                nativeAd?.renderAdContainer(nativeView, selfRenderView)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A download listener is set only for non-express ads with interaction type 1 whose CTA
        // view, filled during binding, is a TextView.
        if (nativeAd?.isNativeExpress != true) {
            if (nativeAd?.adMaterial?.nativeAdInteractionType == 1) { // 应用下载类广告才设置下载监听
                if (prepareInfo?.ctaView is TextView) {
                    val btText = Ref.ObjectRef<TextView>()
                    btText.element = prepareInfo?.ctaView as TextView
                    nativeAd?.setAdDownloadListener(AppDownloadTextListener(this, btText))
                }
            }
        }

        nativeAd?.prepare(nativeView, prepareInfo)
        nativeView?.visibility = View.VISIBLE
        feedListener?.onADShow(nativeView)
        // The ecpm in RMB cents is added to price rather than replacing it; missing ad info counts
        // as 0. nativeAdViews is cleared so that it holds only this view.
        price += (nativeAd?.adInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT) ?: 0).toInt()
        nativeAdViews.clear()
        nativeAdViews.add(
            NativeAdView(
                nativeView,
                (nativeAd?.adInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT) ?: 0).toInt()
            )
        )

    }

    override fun showAd() {

    }

    /**
     * Always returns true, whatever the load state.
     */
    override fun isReady(): Boolean {
        return true
    }

    // Static accessors in the form the Java listeners call them.
    companion object {
        @JvmStatic
        fun getLoadFeedTag(ad: TopOnFeedAd): String = ad.loadFeedTag

        @JvmStatic
        fun getAtNative(ad: TopOnFeedAd): ATNative? = ad.atNative

        @JvmStatic
        fun getNativeAd(ad: TopOnFeedAd): NativeAd? = ad.nativeAd

        @JvmStatic
        fun setNativeAd(ad: TopOnFeedAd, nativeAd: NativeAd?) {
            ad.nativeAd = nativeAd
        }

        @JvmStatic
        fun getNativeView(ad: TopOnFeedAd): ATNativeView? = ad.nativeView

        /**
         * Lets Java callers trigger rendering statically; it has the same effect as the instance
         * method.
         */
        @JvmStatic
        fun renderAd(ad: TopOnFeedAd) = ad.renderAd()
    }
}
