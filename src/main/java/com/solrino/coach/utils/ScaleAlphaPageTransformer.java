/*
 * Fades and shrinks ViewPager2 pages by their distance from the centre. The position is clamped to
 * [-1, 1] and turned into a closeness factor, 1 when centred and 0 one page away. That factor is
 * mapped linearly onto scale 0.8 to 1.0 and alpha 0.7 to 1.0; setType switches either effect on or
 * off.
 */
package com.solrino.coach.utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleAlphaPageTransformer implements ViewPager2.PageTransformer {
        public static final float MAX_SCALE = 1.0f;
        public static final float MIN_SCALE = 0.8f;
        public static final float MAX_ALPHA = 1.0f;
        public static final float MIN_ALPHA = 0.7f;
        public boolean alphaEnabled = true;
        public boolean scaleEnabled = true;

        /**
         * 分别设置透明度和缩放调节是否生效
         *
         * @param enabledAlpha 是否调节透明度
         * @param enabledScale 是否调节缩放
         */
        public void setType(boolean enabledAlpha, boolean enabledScale) {
            this.alphaEnabled = enabledAlpha;
            this.scaleEnabled = enabledScale;
        }

        @Override
        public void transformPage(View page, float position) {
            if (position < -1) {
                //左侧预加载的页面
                position = -1;
            } else if (position > 1) {
                //右侧预加载的页面
                position = 1;
            }
            // Example: position -0.5 gives closeness 0.5, so scale 0.8 + 0.5 × 0.2 = 0.9 and alpha
            // 0.7 + 0.5 × 0.3 = 0.85.
            float tempScale = position < 0 ?
                    1 + position : 1 - position;
            // When an effect is disabled its property is left as it was, not reset to 1.
            if (scaleEnabled) {
                float slope = (MAX_SCALE - MIN_SCALE) / 1;
                float scaleValue = MIN_SCALE + tempScale * slope;
                page.setScaleX(scaleValue);
                page.setScaleY(scaleValue);
            }
            if (alphaEnabled) {
                float slopeAlpha = (MAX_ALPHA - MIN_ALPHA) / 1;
                float alpha = MIN_ALPHA + tempScale * slopeAlpha;
                page.setAlpha(alpha);
            }
        }
}
