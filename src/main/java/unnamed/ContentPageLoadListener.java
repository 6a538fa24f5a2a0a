/*
 * Relays the load events of a KsContentPage to the owning KsContentPageAd. Every event is logged
 * with the adapter's page tag, and only onLoadError is passed on, to the adapter's
 * VideoPlayListener.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

public final class ContentPageLoadListener implements KsContentPage.OnPageLoadListener {
    public final KsContentPageAd adapter;

    public ContentPageLoadListener(KsContentPageAd ksContentPageAd) {
        this.adapter = ksContentPageAd;
    }

    /**
     * A null error message is replaced with a fixed fallback string, so the page listener always
     * receives a non-null message. Nothing is sent when the adapter has no page listener.
     */
    @Override
    public final void onLoadError(KsContentPage ksContentPage, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(KsContentPageAd.getPageTag(this.adapter));
        sb.append("___onLoadError___pageCount=");
        sb.append(str);
        AdUtils.logWarn(sb.toString(), null);
        VideoPlayListener pageListener = this.adapter.getPageListener();
        if (pageListener != null) {
            if (str == null) {
                str = "加载失败";
            }
            pageListener.getContentPageError(str);
        }
    }

    /**
     * Start and finish are only logged, with the int value labelled as the page count.
     */
    @Override
    public final void onLoadStart(KsContentPage ksContentPage, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(KsContentPageAd.getPageTag(this.adapter));
        sb.append("___onLoadStart___pageCount=");
        sb.append(i);
        AdUtils.logWarn(sb.toString(), null);
    }

    @Override
    public final void onLoadFinish(KsContentPage ksContentPage, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(KsContentPageAd.getPageTag(this.adapter));
        sb.append("___onLoadFinish___pageCount=");
        sb.append(i);
        AdUtils.logWarn(sb.toString(), null);
    }
}
