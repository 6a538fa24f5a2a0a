// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: the short-video content page; the stand-in never hands one out.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsContentPage {
    class ContentItem {
        public String id;
        public int position;
        public int materialType;
        public long videoDuration;
    }

    interface PageListener {
        void onPageEnter(ContentItem item);
        void onPageResume(ContentItem item);
        void onPagePause(ContentItem item);
        void onPageLeave(ContentItem item);
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);
        void onVideoPlayPaused(ContentItem item);
        void onVideoPlayResume(ContentItem item);
        void onVideoPlayCompleted(ContentItem item);
        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int type);
        void onLoadFinish(KsContentPage page, int type);
        void onLoadError(KsContentPage page, String msg);
    }

    Fragment getFragment();
    void setPageListener(PageListener listener);
    void setVideoListener(VideoListener listener);
}
