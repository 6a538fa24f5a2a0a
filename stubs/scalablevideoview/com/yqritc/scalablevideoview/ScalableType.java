// Stand-in for ScalableVideoView (com.yqritc, not served on Maven Central): only the members this app calls.
package com.yqritc.scalablevideoview;

/** How the video fits the view: CENTER shows it at its own size, centred (cropped if larger). */
public enum ScalableType {
    CENTER
}
