/*
 * Runs looping attention effects on views: spins, wobbles, shakes, a two-step scale-in, and a
 * coupon-hand effect where a hand view nudges diagonally while a border ring over the container
 * expands and fades. Each animator is registered per view through attachAnimator, which first
 * cancels what that view was running and adds a detach listener so leaving the window stops it;
 * cancelAnimations is the shared teardown that also resets translation, rotation and scale. The
 * coupon-hand effect keeps its state in the static weak maps keyed by container: showCouponHand
 * builds the ring and records it in couponHands, runCouponHand plays one cycle and schedules the
 * next, and cancelCouponHand removes the ring and its listeners. The posted first start and the
 * delayed repeat both check couponHands, so cancelCouponHand stops the loop even after those steps
 * are queued. Size changes and reattachment go through refreshCouponHand, which tears the effect
 * down and builds it again.
 */
package cn.evvitra.ad.inland.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvero.advista.R;
import com.zenvero.advista.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 描述: 动画效果
 */
public class AnimatorUtil {

    /**
     * Animator registered for each view by attachAnimator; the entry is removed when that animator
     * ends or is cancelled, and weak keys let a discarded view drop its entry.
     */
    public static final WeakHashMap<View, Animator> animators = new WeakHashMap<>();
    /**
     * Detach listener that attachAnimator installed for a view, kept so cancelAnimations can
     * unregister it again.
     */
    public static final WeakHashMap<View, View.OnAttachStateChangeListener> attachListeners = new WeakHashMap<>();
    /**
     * Ring views added by showCouponHand, keyed by container; having a key here is what marks the
     * coupon-hand effect as active for that container.
     */
    public static final WeakHashMap<View, List<View>> couponHands = new WeakHashMap<>();
    /**
     * Size-change listener per container from listenLayoutChanges, kept so it can be replaced or
     * removed.
     */
    public static final WeakHashMap<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    /**
     * Runnable per container that cancelCouponHand removes from the container's message queue.
     */
    public static final WeakHashMap<View, Runnable> pendingRunnables = new WeakHashMap<>();

    // Drops the coupon-hand effect while its container is off the window and rebuilds it when the
    // container returns.
    private static final View.OnAttachStateChangeListener couponHandAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Rebuilds only when no effect is registered, which is the case after a detach because
            // cancelCouponHand removed the entry.
            if (!couponHands.containsKey(v)) {
                refreshCouponHand(v);
                // refreshCouponHand has just unregistered this listener through cancelCouponHand;
                // it is removed and added back so it stays registered exactly once until the
                // rebuild registers it again.
                v.removeOnAttachStateChangeListener(this);
                v.addOnAttachStateChangeListener(this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            cancelCouponHand(v);
            // cancelCouponHand also unregisters this listener, so it is added back to catch the
            // next attach and restart the effect.
            v.addOnAttachStateChangeListener(this);
        }
    };

    /**
     * Makes animator the single tracked animation of view: earlier animations stop and transforms
     * reset first, and the map entry clears when animator ends or is cancelled. Callers start the
     * animator themselves afterwards.
     */
    public static void attachAnimator(View view, Animator animator) {
        if (view == null) return;
        cancelAnimations(view);
        animators.put(view, animator);
        // cancelAnimations above has removed any earlier listener, so this lookup finds none and a
        // fresh detach listener is installed on each call.
        View.OnAttachStateChangeListener old = attachListeners.get(view);
        if (old == null) {
            old = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attachedView) {
                }

                @Override
                public void onViewDetachedFromWindow(View detachedView) {
                    // Leaving the window stops the animation and resets the view, so a repeating
                    // animator does not keep running on a detached view.
                    cancelAnimations(detachedView);
                    attachListeners.remove(detachedView);
                }
            };
            attachListeners.put(view, old);
            view.addOnAttachStateChangeListener(old);
        }
        // cancelAnimations removes the old map entry before cancelling, so the old animator's
        // cancel callback runs before the new animator is stored and cannot remove it.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animators.remove(view);
            }
        });
    }

    /**
     * Stops every animation source on the view (tracked animator, ViewPropertyAnimator, view
     * Animation), returns translation, rotation and scale to identity, and unregisters the detach
     * listener from attachAnimator. Each step is wrapped on its own so one failure still lets the
     * rest run; null is ignored.
     */
    public static void cancelAnimations(View view) {
        if (view == null) return;
        // Removing before cancel means the animator's own cancel callback finds no entry left to
        // remove.
        Animator animator = animators.remove(view);
        if (animator != null) {
            try {
                animator.cancel();
            } catch (Throwable ignored) {
            }
        }
        try {
            view.animate().cancel();
        } catch (Throwable ignored) {
        }
        try {
            view.clearAnimation();
        } catch (Throwable ignored) {
        }
        try {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setRotation(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } catch (Throwable ignored) {
        }
        View.OnAttachStateChangeListener listener = attachListeners.remove(view);
        if (listener != null) {
            try {
                view.removeOnAttachStateChangeListener(listener);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Grows gs from nothing to full size in 500 ms, and only when that ends grows gsZhuan from
     * nothing to full size over 1000 ms. Null for either view does nothing.
     */
    public static void playScaleBounce(ImageView gs, ImageView gsZhuan) {
        if (gs == null || gsZhuan == null) return;

        ObjectAnimator gsScaleXAnimator =
                ObjectAnimator.ofFloat(gs, "scaleX", 0.0f, 1.0f);
        ObjectAnimator gsScaleYAnimator =
                ObjectAnimator.ofFloat(gs, "scaleY", 0.0f, 1.0f);
        ObjectAnimator gsZhuanScaleXAnimator =
                ObjectAnimator.ofFloat(gsZhuan, "scaleX", 0.0f, 1.0f);
        ObjectAnimator gsZhuanScaleYAnimator =
                ObjectAnimator.ofFloat(gsZhuan, "scaleY", 0.0f, 1.0f);

        AnimatorSet rotateAnimatorSet = new AnimatorSet();
        rotateAnimatorSet.setDuration(1000);
        rotateAnimatorSet.setInterpolator(new LinearInterpolator());
        rotateAnimatorSet.playTogether(gsZhuanScaleXAnimator, gsZhuanScaleYAnimator);

        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setDuration(500);
        scaleAnimatorSet.setInterpolator(new LinearInterpolator());
        scaleAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rotateAnimatorSet.start();
            }
        });
        scaleAnimatorSet.playTogether(gsScaleXAnimator, gsScaleYAnimator);
        // Both sets are registered before anything starts, so detaching either view cancels its
        // part.
        attachAnimator(gs, scaleAnimatorSet);
        attachAnimator(gsZhuan, rotateAnimatorSet);
        scaleAnimatorSet.start();
    }

    /**
     * Undoes showCouponHand: removes the ring views from their parents, puts the hand back at zero
     * offset, stops the running cycle and unregisters the layout and attach listeners. Removing
     * the couponHands entry first is what makes the queued start and the delayed repeat give up.
     * Failures are logged, not thrown.
     */
    public static void cancelCouponHand(View container) {
        if (container == null) {
            return;
        }
        try {
            List<View> views = couponHands.remove(container);
            if (views != null) {
                for (View view : views) {
                    cancelAnimations(view);
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) parent.removeView(view);
                }
            }
            View hand = container.findViewById(R.id.advista_iv_coupon_hand);
            if (hand != null) {
                hand.setTranslationX(0);
                hand.setTranslationY(0);
            }
            Runnable runnable = pendingRunnables.remove(container);
            if (runnable != null) {
                container.removeCallbacks(runnable);
            }
            // Stops the cycle set that runCouponHand registered on the container.
            cancelAnimations(container);
            View.OnLayoutChangeListener listener = layoutListeners.remove(container);
            if (listener != null) {
                container.removeOnLayoutChangeListener(listener);
            }
            container.removeOnAttachStateChangeListener(couponHandAttachListener);
        } catch (Throwable e) {
            Logger2.error("AnimatorUtil", e);
        }

    }

    /**
     * Needs a laid-out container: the width and height read here size the ring's corners and
     * growth and are captured for every later cycle, which is why refreshCouponHand waits for a
     * nonzero size before calling this.
     */
    public static void showCouponHand(final ConstraintLayout container) {
        try {
            final Context context = container.getContext();
            if (context == null) return;
            // Turning off clipping on the container and its parent lets the ring, scaled past the
            // container's bounds, draw outside them.
            container.setClipChildren(false);
            container.setClipToPadding(false);
            if (container.getParent() != null) {
                ((ViewGroup) container.getParent()).setClipChildren(false);
                ((ViewGroup) container.getParent()).setClipToPadding(false);
            }

            final int w = container.getWidth();
            final int h = container.getHeight();
            // Shorter side, at least 1; up to 40 dp it selects 3.5 dp corners, above that 8 dp.
            int min = Math.max(1, Math.min(w, h));

            float corner = DensityUtil.dp2px(context, min <= DensityUtil.dp2px(context, 40f) ? 3.5f : 8f);

            float outset = DensityUtil.dp2px(context, 22f);
            // The ring grows by about 22 dp past each side's length, clamped to 1.12 to 1.38
            // times: with outset at 66 px, a 300 px wide container gives 1 + 66/300 = 1.22, a 100
            // px one gives 1.66 cut to 1.38, and a 1000 px one gives 1.066 raised to 1.12.
            final float hostScaleX = Math.min(1.38f, Math.max(1.12f, 1f + outset / (float) Math.max(1, w)));
            final float hostScaleY = Math.min(1.38f, Math.max(1.12f, 1f + outset / (float) Math.max(1, h)));
            final int strokeWidth = DensityUtil.dp2px(context, 2.5f);
            final View hand = container.findViewById(R.id.advista_iv_coupon_hand);
            final List<View> ring = new ArrayList<>(1);
            final View borderRing = new View(context);
            GradientDrawable ringDrawable = new GradientDrawable();
            ringDrawable.setShape(GradientDrawable.RECTANGLE);
            ringDrawable.setColor(Color.TRANSPARENT);
            ringDrawable.setCornerRadius(Math.max(1f, corner));
            ringDrawable.setStroke(Math.max(1, strokeWidth), 0xd0ffffff);
            borderRing.setBackground(ringDrawable);
            borderRing.setClickable(false);
            borderRing.setFocusable(false);
            borderRing.setAlpha(0f);
            // Zero size with all four edges tied to the parent makes the ring fill the container
            // exactly.
            ConstraintLayout.LayoutParams ringParams = new ConstraintLayout.LayoutParams(0, 0);
            ringParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            ringParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            ringParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            ringParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            borderRing.setLayoutParams(ringParams);
            // Index 0 puts the ring first in draw order, behind the container's other children.
            container.addView(borderRing, 0);
            ring.add(borderRing);
            // Registering the ring switches the effect on; the posted start below and each later
            // cycle check for this entry.
            couponHands.put(container, ring);
            listenLayoutChanges(container);
            container.removeOnAttachStateChangeListener(couponHandAttachListener);
            container.addOnAttachStateChangeListener(couponHandAttachListener);
            // Posting runs the first cycle after the ring has been added and laid out; if
            // cancelCouponHand ran in between, the entry is gone and nothing starts.
            container.post(new Runnable() {
                @Override
                public void run() {
                    if (!couponHands.containsKey(container)) return;
                    runCouponHand(container, container, hand, ring.get(0), w, h, hostScaleX, hostScaleY);
                }
            });
        } catch (Throwable e) {
            Logger2.error("AnimatorUtil", e);
        }
    }

    public static boolean isShowing(View container) {
        // INVISIBLE still counts as showing; only detached or GONE views do not.
        return container != null && container.isAttachedToWindow() && container.getVisibility() != View.GONE;
    }

    /**
     * Plays one cycle: the hand slides back from its offset to rest, then slides out to the offset
     * while the ring pops out and fades. ViewAnimatorListener runs the next cycle 5 s after a
     * normal end, so the loop continues until the container's couponHands entry goes away.
     */
    public static void runCouponHand(
            final View container,
            final ConstraintLayout root,
            final View hand,
            final View ring,
            final int w,
            final int h,
            final float hostScaleX,
            final float hostScaleY) {
        if (container == null || ring == null || !couponHands.containsKey(container)) return;
        try {
            // Clears the previous cycle registered on the container, which also resets the
            // container's own transforms.
            cancelAnimations(container);

            float hx = 0;
            if (hand != null && hand.getVisibility() == View.VISIBLE) {
                Context context = hand.getContext();
                int base = Math.max(1, Math.min(w, h));
                int handSize = DensityUtil.dp2px(context, 60f);
                // The nudge scales with the shorter side against a 60 dp hand: with base 150 px
                // and the hand at 180 px, handScale is 0.83, so a container over 40 dp gets 6.5 ×
                // 0.83 ≈ 5.4 dp of offset.
                float handScale = Math.min(1.35f, Math.max(0.75f, base / (float) handSize));
                float nudgeDp = base <= DensityUtil.dp2px(context, 40f) ? 4f : 6.5f;
                hx = DensityUtil.dp2px(context, nudgeDp * handScale);
            }
            if (hand != null && hand.getVisibility() == View.VISIBLE) {
                // Starting the hand at the offset lets the first stage slide it back from there.
                hand.setTranslationX(hx);
                hand.setTranslationY(hx);
            }
            ring.setScaleX(1f);
            ring.setScaleY(1f);
            ring.setAlpha(0f);

            AnimatorSet set = createNudgeBack(hand, hx);
            AnimatorSet nudge = createNudge(hand, hx);
            AnimatorSet pop = createPopIn(ring, hostScaleX, hostScaleY);
            AnimatorSet together = new AnimatorSet();
            // With no nudge the ring pop plays alone; with a visible hand the slide back comes
            // first, followed by the nudge and pop together or by the pop alone.
            if (nudge != null) {
                together.playTogether(nudge, pop);
            } else {
                together = pop;
            }
            if (set != null) {
                AnimatorSet seq = new AnimatorSet();
                seq.playSequentially(set, together);
                together = seq;
            }

            // The listener carries every argument needed to call runCouponHand again for the next
            // cycle.
            together.addListener(new ViewAnimatorListener(container, hand, hx, root, ring, w, h, hostScaleX, hostScaleY));

            // Registered on the container, so detaching it cancels the cycle and the cancel
            // callback hides the ring.
            attachAnimator(container, together);
            together.start();
        } catch (Throwable e) {
            Logger2.error("AnimatorUtil", e);
        }
    }

    public static AnimatorSet createNudge(View hand, float hx) {
        // Null when there is no visible hand or no positive offset, so the caller falls back to
        // the ring pop alone.
        if (hand == null || hand.getVisibility() != View.VISIBLE || hx <= 0) return null;
        ObjectAnimator tx = ObjectAnimator.ofFloat(hand, "translationX", 0f, hx);
        ObjectAnimator ty = ObjectAnimator.ofFloat(hand, "translationY", 0f, hx);
        AnimatorSet nudge = new AnimatorSet();
        nudge.setDuration(280);
        nudge.setInterpolator(new LinearInterpolator());
        nudge.playTogether(tx, ty);
        return nudge;
    }

    public static AnimatorSet createNudgeBack(View hand, float hx) {
        if (hand == null || hand.getVisibility() != View.VISIBLE) return null;
        ObjectAnimator tx = ObjectAnimator.ofFloat(hand, "translationX", hx, 0f);
        ObjectAnimator ty = ObjectAnimator.ofFloat(hand, "translationY", hx, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(360);
        set.setInterpolator(new LinearInterpolator());
        set.playTogether(tx, ty);
        // Puts the hand at zero translation whether the slide finishes or is cut short.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hand.setTranslationX(0);
                hand.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hand.setTranslationX(0);
                hand.setTranslationY(0);
            }
        });
        return set;
    }

    /**
     * The ring starts at the container's size at 0.88 opacity and decelerates out to the host
     * scale while fading to transparent over 640 ms, scaling about the view's default centre
     * pivot.
     */
    public static AnimatorSet createPopIn(View ring, float hostScaleX, float hostScaleY) {
        ObjectAnimator sx = ObjectAnimator.ofFloat(ring, "scaleX", 1f, hostScaleX);
        ObjectAnimator sy = ObjectAnimator.ofFloat(ring, "scaleY", 1f, hostScaleY);
        ObjectAnimator fade = ObjectAnimator.ofFloat(ring, "alpha", 0.88f, 0f);

        AnimatorSet pop = new AnimatorSet();
        pop.setDuration(640);
        pop.setInterpolator(new DecelerateInterpolator());
        pop.playTogether(sx, sy, fade);
        return pop;
    }

    /**
     * Replaces any earlier listener so a container keeps one; it rebuilds the effect only when the
     * size changes to a positive value, since ring growth and hand offset come from the size
     * captured at build time.
     */
    public static void listenLayoutChanges(final ConstraintLayout root) {
        final View container = root;
        View.OnLayoutChangeListener old = layoutListeners.remove(root);
        if (old != null) {
            root.removeOnLayoutChangeListener(old);
        }
        // Seeded with the current size so a layout pass at the same size does not rebuild; an
        // array lets the anonymous listener update it.
        final int[] cachedSize = {root.getWidth(), root.getHeight()};
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int newWidth = right - left;
                int newHeight = bottom - top;
                if (newWidth <= 0 || newHeight <= 0) return;
                // For example, 300×100 to 300×120 updates the cache and rebuilds, while a later
                // pass again at 300×120, or any pass with a zero side, is ignored.
                if (newWidth == cachedSize[0] && newHeight == cachedSize[1]) return;
                cachedSize[0] = newWidth;
                cachedSize[1] = newHeight;
                if (!couponHands.containsKey(container)) return;
                if (!isShowing(container)) return;
                // The rebuild is posted to run outside the layout callback and checks visibility
                // again at that time.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowing(container)) {
                            refreshCouponHand(container);
                        }
                    }
                });
            }
        };
        layoutListeners.put(root, listener);
        root.addOnLayoutChangeListener(listener);
    }

    /**
     * Tears down the current effect at once and rebuilds it later through ViewTaskRunner; the
     * WeakReference keeps the queued task from holding the container. A showing container with no
     * size yet is retried by posting again until a size appears or it stops showing, and only a
     * ConstraintLayout is rebuilt.
     */
    public static void refreshCouponHand(final View container) {
        if (container == null) return;
        cancelCouponHand(container);
        final WeakReference<View> ref = new WeakReference<>(container);
        ViewTaskRunner.run(container, "AnimatorUtil", new Runnable() {
            @Override
            public void run() {
                View c = ref.get();
                if (c == null || !c.isAttachedToWindow()) return;
                if (c.getWidth() <= 0 || c.getHeight() <= 0) {
                    if (!isShowing(c)) return;
                    c.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isShowing(c)) {
                                refreshCouponHand(c);
                            }
                        }
                    });
                    return;
                }
                if (!(c instanceof ConstraintLayout)) return;
                showCouponHand((ConstraintLayout) c);
            }
        });
    }

    /**
     * Turns the view a full circle every 500 ms without end until cancelAnimations runs, for
     * example on detach; a view that is gone or not attached when the task runs is skipped.
     */
    public static void startSpinning(View view) {
        if (view == null) return;

        final WeakReference<View> viewRef = new WeakReference<>(view);
        ViewTaskRunner.run(view, "AnimatorUtil", new Runnable() {
            @Override
            public void run() {
                View v = viewRef.get();
                if (v == null) return;

                if (!v.isAttachedToWindow()) return;

                ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
                spinAnimator.setDuration(500);
                spinAnimator.setInterpolator(new LinearInterpolator());
                spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                spinAnimator.setRepeatMode(ObjectAnimator.RESTART);

                attachAnimator(v, spinAnimator);
                spinAnimator.start();
            }
        });
    }

    public static void startWobble(View view) {
        if (view == null) return;

        final WeakReference<View> viewRef = new WeakReference<>(view);
        ViewTaskRunner.run(view, "AnimatorUtil", new Runnable() {
            @Override
            public void run() {
                View v = viewRef.get();
                if (v == null) return;

                if (!v.isAttachedToWindow()) return;

                // Centre pivot; one 400 ms cycle swings to -10°, then to 10°, then back to 0, and
                // repeats.
                v.setPivotX(v.getWidth() / 2f);
                v.setPivotY(v.getHeight() / 2f);

                ObjectAnimator wobbleAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, -10f, 10f, 0f);
                wobbleAnimator.setDuration(400);
                wobbleAnimator.setInterpolator(new LinearInterpolator());

                wobbleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                wobbleAnimator.setRepeatMode(ObjectAnimator.RESTART);

                attachAnimator(v, wobbleAnimator);
                wobbleAnimator.start();
            }
        });
    }

    public static void startShake(View view) {
        if (view == null) return;

        final WeakReference<View> viewRef = new WeakReference<>(view);
        ViewTaskRunner.run(view, "AnimatorUtil", new Runnable() {
            @Override
            public void run() {
                View v = viewRef.get();
                if (v == null) return;

                if (!v.isAttachedToWindow()) return;

                // Pivot at three quarters of the width and half the height; offsets are a
                // twentieth of the width and a tenth of the height, at least 1 px, so a 200×80
                // view moves 10 px sideways and 8 px vertically while rotating ±20°.
                v.setPivotX(v.getWidth() / 4f * 3f);
                v.setPivotY(v.getHeight() / 2f);
                int dx = Math.max(1, v.getWidth() / 20);
                int dy = Math.max(1, v.getHeight() / 10);

                ValueAnimator translationXAnim = ObjectAnimator.ofFloat(v, "translationX", 0f, dx, -dx, 0f);
                ValueAnimator translationYAnim = ObjectAnimator.ofFloat(v, "translationY", 0f, -dy, dy, 0f);
                ValueAnimator rotationAnim = ObjectAnimator.ofFloat(v, "rotation", 0f, 20f, -20f, 0f);

                // AnimatorSet has no repeat count of its own, so each child repeats by itself,
                // each with the set's 1000 ms duration.
                translationXAnim.setRepeatCount(ValueAnimator.INFINITE);
                translationXAnim.setRepeatMode(ValueAnimator.RESTART);

                translationYAnim.setRepeatCount(ValueAnimator.INFINITE);
                translationYAnim.setRepeatMode(ValueAnimator.RESTART);

                rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
                rotationAnim.setRepeatMode(ValueAnimator.RESTART);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(1000);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.playTogether(translationXAnim, translationYAnim, rotationAnim);

                attachAnimator(v, animatorSet);
                animatorSet.start();
            }
        });
    }

    /**
     * Drives the coupon-hand loop: shows the ring when a cycle starts, hides it on cancel, and
     * after an end waits 5 s and runs the next cycle if the same ring is still registered for the
     * container.
     */
    private static final class ViewAnimatorListener extends AnimatorListenerAdapter {
        final View container;
        final int height;
        final float hostScaleX;
        final float hostScaleY;
        final View ring;
        final ConstraintLayout root;
        final int width;
        final View hand;

        public ViewAnimatorListener(View container, View hand, float handOffset, ConstraintLayout root, View ring, int width, int height, float hostScaleX, float hostScaleY) {
            this.container = container;
            this.hand = hand;
            this.root = root;
            this.ring = ring;
            this.width = width;
            this.height = height;
            this.hostScaleX = hostScaleX;
            this.hostScaleY = hostScaleY;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // An earlier cancel may have hidden the ring, so each new cycle shows it again.
            this.ring.setVisibility(View.VISIBLE);
            View view = this.hand;
            if (view != null && view.getVisibility() == View.VISIBLE) {
                // Moving the hand to the top of the draw order keeps it above the ring and other
                // children.
                view.bringToFront();
                this.ring.setEnabled(false);
                this.ring.setClickable(false);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clears the finished set's registration and resets the container's transforms before
            // the pause.
            cancelAnimations(this.container);
            this.container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<View> views = AnimatorUtil.couponHands.get(container);
                    // Checking for this exact ring stops a stale loop after cancelCouponHand or
                    // after a rebuild added a new ring, instead of letting it run beside the new
                    // one.
                    if (views == null || !views.contains(ring)) {
                        return;
                    }
                    AnimatorUtil.runCouponHand(container, root, hand, ring, width, height, hostScaleX, hostScaleY);
                }
            }, 5000);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            this.ring.setVisibility(View.GONE);
        }
    }
}
