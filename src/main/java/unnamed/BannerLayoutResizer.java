/*
 * Sizes a banner's layout params once the host view has been laid out, because the view's width is
 * known only after layout. A landscape source keeps its own aspect ratio. Any other source, or one
 * with unknown size, gets a 1024x600 ratio.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class BannerLayoutResizer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    public final FrameLayout.LayoutParams params;
    public final int sourceHeight;
    public final int sourceWidth;
    public final View view;

    public BannerLayoutResizer(View view, Context context, int sourceWidth, int sourceHeight, FrameLayout.LayoutParams layoutParams) {
        this.view = view;
        this.context = context;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.params = layoutParams;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The listener removes itself first, so it runs only once; later layout passes leave the
        // params alone.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = this.view.getWidth();
        // The available width is the view width minus 10dp. For example, a 1080px view at density
        // 3 gives 1080 - 30 = 1050px.
        int dpToPx = width - NativeAdRenderer.dpToPx(this.context, 10.0f);
        // landscape source: keep its aspect ratio at the available width
        if (this.sourceWidth > 0 && this.sourceHeight > 0 && this.sourceWidth > this.sourceHeight) {
            // With integer division, a 1280x720 source and 1050px of width give a height of
            // 720*1050/1280 = 590.
            int i = (this.sourceHeight * dpToPx) / this.sourceWidth;
            FrameLayout.LayoutParams layoutParams = this.params;
            layoutParams.width = dpToPx;
            layoutParams.height = i;
            return;
        }
        // otherwise fall back to a 1024x600 ratio
        FrameLayout.LayoutParams layoutParams2 = this.params;
        // Width -1 is MATCH_PARENT, but the height still comes from the reduced width: 1050 gives
        // 1050*600/1024 = 615.
        layoutParams2.width = -1;
        layoutParams2.height = (dpToPx * 600) / 1024;
    }
}
