/*
 * RecyclerAdLoader keeps the outcome of a recycler ad load. The result list is stored in the
 * loader before any check. onLoadedSuccess does not invoke the load callback on its success path;
 * it only raises the price and, for native-express items, attaches a FeedExpressListener and
 * renders against the Activity given at construction. Items that are not native express get
 * neither a listener nor rendering here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoadListener;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.core.utils.ResultBean;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.LoadAd;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Turns recycler load results into the loader's state. A failure or an empty result sets an error
 * and invokes loadCallback with false. Otherwise the highest price is kept and express items are
 * rendered.
 */
public final class RecyclerAdListener implements RecyclerAdLoadListener {

    public final RecyclerAdLoader loader;
    public final LoadAd loadAd;
    /**
     * Must be an Activity, since it is cast when rendering express items.
     */
    public final Context context;

    public RecyclerAdListener(RecyclerAdLoader loader, LoadAd loadAd, Context context) {
        this.loader = loader;
        this.loadAd = loadAd;
        this.context = context;
    }

    @Override
    public final void onLoadFail(AdError error) {
        StringBuilder sb = new StringBuilder();
        sb.append(RecyclerAdLoader.getTag(this.loader));
        sb.append("___onLoadFail___code=");
        // With a null error, both code and msg appear as null in the log.
        sb.append(error != null ? Integer.valueOf(error.getCode()) : null);
        sb.append(",msg=");
        sb.append(error != null ? error.getMessage() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        RecyclerAdLoader recyclerAdLoader = this.loader;
        // A null error yields the code text "null" and a null message.
        String errorCode = String.valueOf(error != null ? Integer.valueOf(error.getCode()) : null);
        String message = error != null ? error.getMessage() : null;
        recyclerAdLoader.setError(new com.teltalor.sdk.loadAd.model.AdError(errorCode, message));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(false, this.loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onLoadedSuccess(List list) {
        // The list is stored before the emptiness check, so even a null or empty result replaces
        // the loader's earlier ads.
        RecyclerAdLoader.setAds(this.loader, list);
        Collection ads = RecyclerAdLoader.getAds(this.loader);
        if (ads == null || ads.isEmpty()) {
            RecyclerAdLoader recyclerAdLoader = this.loader;
            ErrorCodeEnum.Companion companion = ErrorCodeEnum.Companion;
            // The enum entry for code 30004 is looked up twice, once for its code and once for its
            // text; if it is absent, the code becomes "null" and the message
            // "onFeedAdLoad___null".
            ErrorCodeEnum errorCodeEnum = companion.get(30004);
            ErrorCodeEnum errorCodeEnum2 = companion.get(30004);
            recyclerAdLoader.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(errorCodeEnum != null ? Integer.valueOf(errorCodeEnum.getCode()) : null), "onFeedAdLoad___" + (errorCodeEnum2 != null ? errorCodeEnum2.getContent() : null)));
            AdUtils.logWarn(RecyclerAdLoader.getTag(this.loader) + "___onFeedAdLoad___暂无广告填充", this.loadAd);
            Function1 loadCallback = this.loader.getLoadCallback();
            if (loadCallback != null) {
                Pair result = Pair.create(false, this.loader);
                Intrinsics.checkNotNullExpressionValue(result, "create(...)");
                loadCallback.invoke(result);
            }
            // Returning here means an empty result sets no price and renders nothing.
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(RecyclerAdLoader.getTag(this.loader));
        sb.append("___onLoadSuccess,count=");
        sb.append(list != null ? Integer.valueOf(list.size()) : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        Iterable loadedAds = RecyclerAdLoader.getAds(this.loader);
        if (loadedAds != null) {
            RecyclerAdLoader recyclerAdLoader2 = this.loader;
            Context context = this.context;
            LoadAd loadAd = this.loadAd;
            Iterator it = loadedAds.iterator();
            while (it.hasNext()) {
                RecyclerAdData recyclerAdData = (RecyclerAdData) it.next();
                ResultBean resultBean;
                // The loader's price is the highest item price. An item whose getData() is null
                // counts as 0. For example, items of 100 and 250 give 250.
                recyclerAdLoader2.setPrice(Math.max(recyclerAdLoader2.getPrice(), (recyclerAdData == null || (resultBean = recyclerAdData.getData()) == null) ? 0 : resultBean.getPrice()));
                if (recyclerAdData.isNativeExpress()) {
                    // Each express item gets its own listener that holds that item, so its render
                    // events are tied to it.
                    recyclerAdData.setExpressAdInteractionListener(new FeedExpressListener(recyclerAdLoader2, loadAd, recyclerAdData));
                    recyclerAdData.render((Activity) context);
                }
            }
        }
    }
}
