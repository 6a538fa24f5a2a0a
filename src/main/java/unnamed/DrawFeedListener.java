/*
 * Forwards click and exposure events from a feed InteractionListener to the AdDrawListener of
 * DrawAdLoader, logging each event under the loader's tag with the LoadAd captured at
 * construction.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class DrawFeedListener implements InteractionListener {
    public final LoadAd loadAd;
    public final DrawAdLoader owner;

    public DrawFeedListener(DrawAdLoader owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }


    @Override
    public void onAdClicked() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___onAdClicked", loadAd);
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        // Close is only logged; the AdDrawListener gets no call for it.
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___onAdClosed", loadAd);
    }

    @Override
    public void onAdExposure() {
        AdUtils.logWarn(DrawAdLoader.getTag(owner) + "___onAdExposure", loadAd);
        // Exposure is reported as onShow; a null listener leaves only the log line.
        AdDrawListener drawListener = owner.getDrawListener();
        if (drawListener != null) {
            drawListener.onShow();
        }
    }
}
