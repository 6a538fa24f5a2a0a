/*
 * Immutable model of a Lottie rectangle: name, animatable position and size, an animatable corner
 * radius and a hidden flag. toContent wraps it with the given drawable and layer in a
 * RectangleContent, which is the object built from this model for drawing.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

/**
 * 位于cn.evvitra.ad.inland.util包中的"RectangleShape"类.
 * 描述：矩形形状
 */
public class RectangleShape implements ContentModel {

    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final AnimatableFloatValue cornerRadius;

    public final boolean hidden;

    /**
     * Arguments are stored without null checks, so a null reaches whatever later reads the getter.
     */
    public RectangleShape(String n, AnimatableValue<PointF, PointF> pos, AnimatableValue<PointF, PointF> sz, AnimatableFloatValue cornerRadius, boolean hidden) {
        name = n;
        position = pos;
        size = sz;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override public Content toContent(LottieDrawable drawable, Composition composition, com.airbnb.lottie.model.layer.a layer) {
        return new RectangleContent(drawable, layer, this);
    }

    /**
     * Only position and size are listed; name, corner radius and the hidden flag are left out.
     */
    @Override public String toString() {
        return "RectangleShape{"
                + "position=" + position
                + ", size=" + size
                + '}';
    }
}
