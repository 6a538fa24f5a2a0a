// Stand-in for GSYVideoPlayer (not served on Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer;

/** The library's resources the app uses; each is the app's resource of the same name (see res/ beside this). */
public final class R {
    public static final class drawable {
        public static final int video_seek_thumb = app.dallatra.com.R.drawable.video_seek_thumb;
    }
}
