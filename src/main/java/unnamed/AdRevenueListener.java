/*
 * Logs each paid-revenue callback for a TopOnFeedAd under that ad's load-feed tag, and does
 * nothing else with the revenue.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

public final class AdRevenueListener implements ATAdRevenueListener {
    public final TopOnFeedAd revenueOwner;

    public AdRevenueListener(TopOnFeedAd topOnFeedAd) {
        this.revenueOwner = topOnFeedAd;
    }

    @Override // com.anythink.core.api.ATAdRevenueListener
    public final void onAdRevenuePaid(ATAdInfo aTAdInfo) {
        // A missing ad info prints as null, and no LoadAd is passed to the logger.
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(this.revenueOwner) + "___onAdRevenuePaid___" + (aTAdInfo != null ? aTAdInfo.toString() : null), null);
    }
}
