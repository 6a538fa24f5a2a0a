/*
 * A horizontal LinearLayout (orientation 0) that shows a row of images loaded from URLs into
 * ATNativeImageView children, each padded by the padding field and sharing the width equally.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.nativead.api.ATNativeImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ImageStripLayout extends LinearLayout {
    public int padding;

    public ImageStripLayout(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(0);
        Intrinsics.checkNotNullParameter(context, "context");
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density falls back to 1 so the padding below stays positive.
        if (density <= 0.0f) {
            density = 1.0f;
        }
        // Five density-independent pixels rounded to whole pixels: density 2.75 gives 13.75 + 0.5
        // = 14.25, so 14.
        this.padding = (int) ((5.0f * density) + 0.5f);
    }

    public final int getPadding() {
        return this.padding;
    }

    public final void setImages(@NotNull List<String> imageList, int imageWidth, int imageHeight) {
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        removeAllViews();
        int size = imageList.size();
        for (String imageUrl : imageList) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            ATNativeImageView imageView = new ATNativeImageView(getContext());
            imageView.setImage(imageUrl);
            int pad = this.padding;
            imageView.setPadding(pad, pad, pad, pad);
            // The default height is screenWidth × 600 / 1024 split over the image count: 1080 wide
            // with 3 images gives 648000 / 3 / 1024 = 210. When both sizes are positive, the
            // height becomes screenWidth × imageHeight / count / imageWidth, so 1080 × 300 / 3 /
            // 600 = 180. An empty list never reaches this line.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, ((screenWidth * 600) / size) / 1024);
            if (imageWidth > 0 && imageHeight > 0) {
                layoutParams.height = ((screenWidth * imageHeight) / size) / imageWidth;
            }
            layoutParams.weight = 1.0f;
            addView(imageView, layoutParams);
        }
    }

    /**
     * Affects only views built by later setImages calls; existing children keep their padding.
     */
    public final void setPadding(int padding) {
        this.padding = padding;
    }
}
