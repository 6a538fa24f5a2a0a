/*
 * Minimal Target that keeps only the request and reports a fixed size; its load-start and
 * load-failed callbacks do nothing.
 */
package com.welbetia.sdk.target;

import android.graphics.drawable.Drawable;

import com.welbetia.sdk.request.Request2;

/**
 * 基础 Target，简化实现
 */
public abstract class BaseTarget<T> implements Target<T> {

    public Request2 request;
    public final int overrideWidth;
    public final int overrideHeight;

    public BaseTarget() {
        this(0);
    }

    public BaseTarget(int size) {
        // 宽高固定为 Integer.MIN_VALUE，不使用传入的 size
        this.overrideWidth = Integer.MIN_VALUE;
        this.overrideHeight = Integer.MIN_VALUE;
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // 默认不处理占位图
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // 默认不处理错误图
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Answers at once with Integer.MIN_VALUE for both sides, the value ImageViewTarget uses
        // for wrap_content. Nothing waits for layout, so removeSizeCallback has nothing to undo.
        cb.onSizeReady(overrideWidth, overrideHeight);
    }

    @Override
    public final void removeSizeCallback(SizeReadyCallback cb) {
        // 简化实现中不需要处理
    }

    @Override
    public final void setRequest(Request2 request) {
        this.request = request;
    }

    @Override
    public final Request2 getRequest() {
        return request;
    }
}
