/*
 * Receives short-video events for a VideoActivity. A loaded content page replaces whatever is in
 * the activity's video_container. Every other event only writes an error-level log line, with the
 * VideoData serialized to JSON by a new Gson each time.
 */
package unnamed;

import aegon.chrome.base.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import app.dallatra.com.R;
import com.teltalor.sdk.loadAd.model.VideoData;
import com.teltalor.sdk.loadAd.video.VideoListener;
import com.teltalor.sdk.video.VideoActivity;

public final class ShortVideoListener implements VideoListener {
    public final VideoActivity activity;

    public ShortVideoListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadVideoError(String error) {
        // The error is only logged; nothing is shown on screen.
        Log.e("ShortVideo", "loadVideoError," + error);
    }

    @Override
    public final void loadVideoSuccess(Fragment mContentPage) {
        // Logs a fixed message before attaching the page.
        Log.e("ShortVideo", "\u77ed\u89c6\u9891\u52a0\u8f7d\u6210\u529f");
        // commitAllowingStateLoss lets the replace run even after the activity has saved its
        // state, where a plain commit would throw; the change may then be lost if that state is
        // restored.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.video_container, mContentPage)
                .commitAllowingStateLoss();
    }

    @Override
    public final void onPageLeave() {
        Log.e("ShortVideo", "onPageLeave");
    }

    @Override
    public final void onVideoPlayCompleted(VideoData videoData) {
        Log.e("ShortVideo", "onVideoPlayCompleted," + new Gson().toJson(videoData));
    }

    @Override
    public final void onVideoPlayError(VideoData videoData, String errMsg) {
        Log.e("ShortVideo", "onVideoPlayError," + new Gson().toJson(videoData));
    }

    @Override
    public final void onVideoPlayPaused(VideoData videoData) {
        Log.e("ShortVideo", "onVideoPlayPaused," + new Gson().toJson(videoData));
    }

    @Override
    public final void onVideoPlayResume(VideoData videoData) {
        Log.e("ShortVideo", "onVideoPlayResume," + new Gson().toJson(videoData));
    }

    @Override
    public final void onVideoPlayStart(VideoData videoData) {
        Log.e("ShortVideo", "onVideoPlayStart," + new Gson().toJson(videoData));
    }
}
