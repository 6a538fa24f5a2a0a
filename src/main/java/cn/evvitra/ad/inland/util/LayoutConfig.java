/*
 * Mutable holder for layout values: four edge positions, borders for the left and top edges, and
 * start and end padding. Each value has a public field plus a getter and setter.
 */
package cn.evvitra.ad.inland.util;

/**
 * 位于cn.evvitra.ad.inland.util包中的"LayoutConfig"类.
 * 描述：布局配置
 */
public class LayoutConfig {
    /**
     * left
     */
    public int left;
    /**
     * top
     */
    public int top;
    /**
     * No invariant ties the edges together: nothing checks that right is at least left or that
     * bottom is at least top.
     */
    public int right;
    public int bottom;

    /**
     * left布局边框
     */
    public LayoutBorder leftBorder;
    /**
     * top布局边框
     */
    public LayoutBorder topBorder;
    /**
     * paddingStart
     */
    public int paddingStart;
    /**
     * paddingEnd
     */
    public int paddingEnd;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    /**
     * Returns null until setLeftBorder is called, because the field has no initializer.
     */
    public LayoutBorder getLeftBorder() {
        return leftBorder;
    }

    public LayoutBorder getTopBorder() {
        return topBorder;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    /**
     * Stored as given, so negative padding is not rejected.
     */
    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setLeftBorder(LayoutBorder leftBorder) {
        this.leftBorder = leftBorder;
    }

    public void setTopBorder(LayoutBorder topBorder) {
        this.topBorder = topBorder;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }
}
