/*
 * Mutable holder for maximum and minimum width and height; the fields are public, so they can be
 * changed without the setters, and nothing validates the values.
 */
package cn.evvitra.ad.inland.util;

public class SizeLimits {

    public int maxWidth;  // 最大宽度
    public int maxHeight; // 最大高度
    /**
     * Minimums are float while maximums are int, and nothing here checks that a minimum stays at
     * or below its maximum.
     */
    public float minWidth; // 最小宽度
    public float minHeight; // 最小高度

    // 构造函数
    public SizeLimits(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    // 获取最大高度
    public int getMaxHeight() {
        return maxHeight;
    }

    // 获取最大宽度
    public int getMaxWidth() {
        return maxWidth;
    }

    // 获取最小高度
    public float getMinHeight() {
        return minHeight;
    }

    // 获取最小宽度
    public float getMinWidth() {
        return minWidth;
    }

    // 设置最大高度
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    // 设置最大宽度
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    // 设置最小高度
    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    // 设置最小宽度
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

}
