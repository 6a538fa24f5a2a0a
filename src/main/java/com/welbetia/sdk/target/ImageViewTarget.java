/*
 * Connects image load callbacks to an ImageView. Placeholder, error and cleared drawables go
 * straight into the view, a loaded resource goes to the subclass's setResource, and each of these
 * must run on the main thread. getSize resolves a target size from the laid-out size or the layout
 * params. If neither is usable yet, it parks the callback with a pre-draw listener until one is,
 * and removeSizeCallback undoes that. The request is kept both in a field and in the view's tag.
 */
package com.welbetia.sdk.target;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welbetia.sdk.log.Log2;
import com.welbetia.sdk.request.Request2;
import com.welbetia.sdk.util.SdkUtils;

/**
 * ImageView Target，简化实现
 */
public abstract class ImageViewTarget<T> implements Target<T> {

    public final ImageView view;
    public Request2 request;
    /**
     * At most one size request is pending; sizeCallback and preDrawListener are set and cleared
     * together, under this object's lock.
     */
    public SizeReadyCallback sizeCallback;
    public android.view.ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // assertMainThread throws IllegalArgumentException on any other thread, since these calls
        // touch the view.
        SdkUtils.assertMainThread();
        Log2.debug("MiniGlide-ImageViewTarget", "onLoadStarted, view=" + view + ", placeholder=" + (placeholder != null));
        view.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        SdkUtils.assertMainThread();
        Log2.error("MiniGlide-ImageViewTarget", "onLoadFailed, view=" + view + ", hasErrorDrawable=" + (errorDrawable != null));
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onResourceReady(T resource) {
        SdkUtils.assertMainThread();
        Log2.debug("MiniGlide-ImageViewTarget", "onResourceReady, view=" + view + ", resource=" + (resource == null ? "null" : resource.getClass().getSimpleName()));
        setResource(resource);
    }

    public abstract void setResource(T resource);

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        SdkUtils.assertMainThread();
        // Drops any size request still waiting for layout before showing the placeholder.
        removeSizeCallback(sizeCallback);
        view.setImageDrawable(placeholder);
    }

    @Override
    public final synchronized void getSize(SizeReadyCallback cb) {
        // A side is usable when it is positive or Integer.MIN_VALUE (wrap_content). For example,
        // before layout with params width 200 and height MATCH_PARENT, width resolves to 200 and
        // height to 0, so the request waits for a pre-draw.
        int width = view.getWidth();
        int height = view.getHeight();
        
        // 支持 wrap_content：当 view.getWidth() <= 0 时，检查 LayoutParams
        if (width <= 0) {
            // Null layout params count as 0, which means waiting.
            int widthParam = view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
            if (widthParam > 0) {
                width = widthParam;
            } else if (widthParam == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = Integer.MIN_VALUE; // representing wrap_content
            } else {
                width = 0;
            }
        }

        if (height <= 0) {
            int heightParam = view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
            if (heightParam > 0) {
                height = heightParam;
            } else if (heightParam == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = Integer.MIN_VALUE;
            } else {
                height = 0;
            }
        }

        boolean valid = (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
        if (valid) {
            Log2.debug("MiniGlide-ImageViewTarget", "getSize immediate, view=" + view + ", size=" + width + "x" + height);
            cb.onSizeReady(width, height);
        } else {
            Log2.debug("MiniGlide-ImageViewTarget", "getSize wait preDraw, view=" + view + ", size=" + width + "x" + height);
            // A new wait replaces any earlier one; the earlier callback is dropped without being
            // called.
            removeSizeCallback(sizeCallback);
            sizeCallback = cb;

            preDrawListener = new android.view.ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int newWidth = view.getWidth();
                    int newHeight = view.getHeight();
                    if (newWidth <= 0) {
                        int wParam = view.getLayoutParams() != null ? view.getLayoutParams().width : 0;
                        if (wParam > 0) newWidth = wParam;
                        else if (wParam == ViewGroup.LayoutParams.WRAP_CONTENT) newWidth = Integer.MIN_VALUE;
                        else newWidth = 0;
                    }
                    if (newHeight <= 0) {
                        int hParam = view.getLayoutParams() != null ? view.getLayoutParams().height : 0;
                        if (hParam > 0) newHeight = hParam;
                        else if (hParam == ViewGroup.LayoutParams.WRAP_CONTENT) newHeight = Integer.MIN_VALUE;
                        else newHeight = 0;
                    }

                    boolean ready = (newWidth > 0 || newWidth == Integer.MIN_VALUE) && (newHeight > 0 || newHeight == Integer.MIN_VALUE);
                    if (ready) {
                        Log2.debug("MiniGlide-ImageViewTarget", "preDraw size ready, view=" + view + ", size=" + newWidth + "x" + newHeight);
                        SizeReadyCallback cb;
                        // Reads the callback under the same lock that getSize and
                        // removeSizeCallback use, then calls it outside that lock. Removing it
                        // first means it fires once and the listener stops.
                        synchronized (ImageViewTarget.this) {
                            cb = sizeCallback;
                        }
                        removeSizeCallback(cb);
                        if (cb != null) {
                            cb.onSizeReady(newWidth, newHeight);
                        }
                    }
                    return true;
                }
            };
            android.view.ViewTreeObserver observer = view.getViewTreeObserver();
            // ViewTreeObserver throws IllegalStateException once it is no longer alive, hence the
            // check.
            if (observer.isAlive()) {
                observer.addOnPreDrawListener(preDrawListener);
            }
        }
    }

    @Override
    public final synchronized void removeSizeCallback(SizeReadyCallback cb) {
        // Acts only for the currently pending callback; any other or null argument is ignored.
        if (sizeCallback != null && cb == sizeCallback) {
            android.view.ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer.isAlive() && preDrawListener != null) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
            preDrawListener = null;
            sizeCallback = null;
        }
    }

    @Override
    public final void setRequest(Request2 request) {
        this.request = request;
        // The view's tag also carries the request, so getRequest can recover it, for example for
        // another target created on the same view.
        view.setTag(request);
    }

    @Override
    public final Request2 getRequest() {
        if (request != null) {
            return request;
        }
        // Caches the tag in the field; a tag of any other type yields null.
        Object tag = view.getTag();
        if (tag instanceof Request2) {
            request = (Request2) tag;
            return request;
        }
        return null;
    }
}
