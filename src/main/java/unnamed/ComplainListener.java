/*
 * Logs a successful complaint from the feed ad's negative-feedback flow, tagged with the owning
 * loader.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class ComplainListener implements NegativeFeedbackListener {

    public final GdtFeedLoader feedProvider;

    public ComplainListener(GdtFeedLoader mFeedProvider) {
        this.feedProvider = mFeedProvider;
    }
    @Override
    public final void onComplainSuccess() {
        // Builds the message from the loader's log tag and attaches the loader's current ad load
        // to the warning.
        AdUtils.logWarn(
                GdtFeedLoader.getLogTag(feedProvider) + "___onComplainSuccess",
                feedProvider.getAdLoad()
        );
    }
}
