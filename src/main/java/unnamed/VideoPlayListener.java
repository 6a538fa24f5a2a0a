/*
 * A callback contract for a content page and VideoData playback: a Fragment or error string for
 * the page, then start, pause, resume, completion, and error with a code string.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.teltalor.sdk.loadAd.model.VideoData;

public interface VideoPlayListener {

    /**
     * 请求内容页面
     */
    void getContentPage(Fragment fragment);

    void getContentPageError(String e);

    /**
     * 播放开始
     */
    void onVideoPlayStart(VideoData video);

    /**
     * 播放暂停
     */
    void onVideoPlayPaused(VideoData video);

    /**
     * 播放恢复
     */
    void onVideoPlayResume(VideoData video);

    /**
     * 播放失败
     */
    void onVideoPlayError(VideoData video, String code);

    /**
     * 播放完成
     */
    void onVideoPlayCompleted(VideoData video);

}
