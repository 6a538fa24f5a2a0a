/*
 * Logs each KsContentPage lifecycle event (entry, leave, pause and resume) under the page tag of
 * its KsContentPageAd. The content item is serialized to JSON by a new Gson each time. It changes
 * no state and notifies no one.
 */
package unnamed;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;

public final class KsContentPageListener implements KsContentPage.PageListener {
    public final KsContentPageAd pageAd;

    public KsContentPageListener(KsContentPageAd ksContentPageAd) {
        this.pageAd = ksContentPageAd;
    }

    @Override
    public final void onPageEnter(KsContentPage.ContentItem contentItem) {
        // All four handlers pass null as the logger's LoadAd argument, and a null item serializes
        // as "null".
        AdUtils.logWarn(KsContentPageAd.getPageTag(this.pageAd) + "___onPageEnter___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public final void onPageLeave(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(KsContentPageAd.getPageTag(this.pageAd) + "___onPageLeave___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public final void onPagePause(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(KsContentPageAd.getPageTag(this.pageAd) + "___onPagePause___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public final void onPageResume(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarn(KsContentPageAd.getPageTag(this.pageAd) + "___onPageResume___contentItem=" + new Gson().toJson(contentItem), null);
    }
}
