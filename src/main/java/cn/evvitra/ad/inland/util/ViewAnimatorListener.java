/*
 * Keeps an animation repeating round after round: when one round ends, the target is reset to its
 * offset and the next round is posted through AnimatorUtil.runCouponHand, as long as the key view
 * is still in AnimatorUtil.couponHands and AnimatorUtil.isShowing reports it. The key view serves
 * both as the map key and as the view whose message queue carries the next round. Cancelling
 * resets the target and makes the fade view transparent without scheduling anything.
 */
package cn.evvitra.ad.inland.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final View fadeView;
    public final View key;
    public final ConstraintLayout layout;
    public final float offset;
    public final int paddingX;
    public final int paddingY;
    public final float scaleX;
    public final float scaleY;
    public final View target;

    public ViewAnimatorListener(View key, View target, float end, ConstraintLayout layout, View fadeView, int paddingX, int paddingY, float scaleX, float scaleY) {
        this.key = key;
        this.target = target;
        this.offset = end;
        this.layout = layout;
        this.fadeView = fadeView;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        if (this.target != null) {
            // The same offset is applied on both axes.
            this.target.setTranslationX(this.offset);
            this.target.setTranslationY(this.offset);
        }
        if (this.fadeView != null) {
            this.fadeView.setAlpha(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Once the key is gone from couponHands, the round ends without a reset or a follow-up.
        if (!AnimatorUtil.couponHands.containsKey(this.key)) {
            return;
        }
        // 0 is View.VISIBLE; a hidden target keeps its current translation.
        if (this.target != null && this.target.getVisibility() == 0) {
            this.target.setTranslationX(this.offset);
            this.target.setTranslationY(this.offset);
        }
        Runnable delayRunnable = new Runnable() { 
            @Override 
            public final void run() {
                // Checked again because the key may be removed or hidden between posting and
                // running.
                if (AnimatorUtil.couponHands.containsKey(ViewAnimatorListener.this.key) && AnimatorUtil.isShowing(ViewAnimatorListener.this.key)) {
                    AnimatorUtil.runCouponHand(ViewAnimatorListener.this.key, ViewAnimatorListener.this.layout, ViewAnimatorListener.this.target, ViewAnimatorListener.this.fadeView, ViewAnimatorListener.this.paddingX, ViewAnimatorListener.this.paddingY, ViewAnimatorListener.this.scaleX, ViewAnimatorListener.this.scaleY);
                }
            }
        };
        // The runnable is recorded under the key before it is posted, replacing any earlier one
        // for the same key.
        AnimatorUtil.pendingRunnables.put(this.key, delayRunnable);
        this.key.post(delayRunnable);
    }
}
