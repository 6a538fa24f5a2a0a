/*
 * Handles load results of a native express ad for a PtgFeedLoader. An error is logged and reported
 * through the loader's callback as a failure. A loaded ad is stored on the loader, its ecpm
 * becomes the loader's price and an interaction listener is attached. The ad is then rendered,
 * unless it is self-rendered, which is reported as a failure.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative
import kotlin.jvm.internal.Ref

class NativeExpressLoadListener(
    val loader: PtgFeedLoader,
    val loadAd: LoadAd,
) :
    PtgAdNative.NativeExpressAdListener {


    override fun onError(error: AdError?) {

        AdUtils.logWarn(
            loader.tag
                    + "___"
                    + "onError"
                    + "___"
                    + "code=" + error?.errorCode
                    + ","
                    + "message=" + error?.message,
            loadAd

        )
        loader.loadCallback?.invoke(Pair.create(false, loader))

    }

    override fun onNativeExpressAdLoad(t: PtgNativeExpressAd?) {
        loader.nativeAd = t

        // A null ad or ecpm leaves the price at 0.
        loader.price = loader.nativeAd?.ecpm?.toInt() ?: 0
        // The cpm appears in this log line only in debug mode.
        AdUtils.logWarn(
            loader.tag +
                    "___" +
                    "onNativeExpressAdLoad" +
                    if (AdConfig2.debugMode) "___" + "cpm=" + loader.price + "___" else "",
            loadAd
        )


        // The view goes into a shared holder so that PtgFeedInteractionListener and this method
        // refer to the same object.
        val expressAdView = Ref.ObjectRef<View?>()
        expressAdView.element = loader.nativeAd?.getExpressAdView()
        loader.nativeAd?.setExpressInteractionListener(PtgFeedInteractionListener(loader, loadAd, expressAdView))
        // Self-render ads never reach render(); the loader gets false paired with itself.
        if (loader.nativeAd?.isSelfRender == true) {
            AdUtils.logWarn(loader.tag + "___" + "不支持自渲染", loadAd)
            loader.loadCallback?.invoke(Pair.create(false, loader))
        } else {
            loader.nativeAd?.render()

        }

    }

}
