// Stand-in for BGABanner (the served 2.1.7 needs the old support library): only the members this app calls.
package cn.bingoogolapple.bgabanner;

/** The largest size to decode local images at (pixels); the minimums are kept for callers only. */
public class BGALocalImageSize {
    private final int mMaxWidth;
    private final int mMaxHeight;
    private final float mMinWidth;
    private final float mMinHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mMinWidth = minWidth;
        mMinHeight = minHeight;
    }

    int getMaxWidth() {
        return mMaxWidth;
    }

    int getMaxHeight() {
        return mMaxHeight;
    }
}
