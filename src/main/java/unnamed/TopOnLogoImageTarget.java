/*
 * Glide target that puts a loaded bitmap into an ATNativeImageView and makes the view visible;
 * clearing the load leaves the view as it is.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import com.anythink.nativead.api.ATNativeImageView;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class TopOnLogoImageTarget extends CustomTarget<Bitmap> {
    public final ATNativeImageView imageView;

    public TopOnLogoImageTarget(ATNativeImageView aTNativeImageView) {
        this.imageView = aTNativeImageView;
    }

    @Override // com.bumptech.glide.request.target.Target
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        this.imageView.setImageBitmap(resource);
        // 0 is View.VISIBLE, so a view that stays hidden until its logo arrives appears only after
        // the bitmap has been set.
        this.imageView.setVisibility(0);
    }

    @Override // com.bumptech.glide.request.target.Target
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
