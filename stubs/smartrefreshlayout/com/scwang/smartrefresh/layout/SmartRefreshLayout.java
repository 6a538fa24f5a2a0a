// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh around one content view. The content fills the layout; a ClassicsHeader (from the
 * layout XML, or a default one) waits above it. Pulling down while the content is scrolled to its top
 * drags both down; letting go past the trigger distance refreshes: the header stays open and the refresh
 * listener is called until finishRefresh. This app pages through its adapters, so this layout does no
 * load-more: the load-more switches are only kept.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int FINISH_SHOW_TIME = 500;

    private View mContentView;
    private ClassicsHeader mHeaderView;
    private OnRefreshListener mRefreshListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mDisableContentWhenRefresh = false;
    private int mReboundDuration = 300;
    private float mHeaderTriggerRate = 1f;
    private float mHeaderMaxDragRate = 2.5f;

    private boolean mRefreshing;
    private int mRefreshCount;
    private float mSpinner;
    private ValueAnimator mReboundAnimator;

    private final int mTouchSlop;
    private float mTouchX;
    private float mTouchY;
    private boolean mIsBeingDragged;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // This stub reads no settings from the XML attributes it is given, such as
        // srlEnableRefresh or srlHeaderTriggerRate, and passes them only to ViewGroup. The library
        // takes its settings from those attributes, so here they must be set through the setters
        // instead.
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof ClassicsHeader) {
            mHeaderView = (ClassicsHeader) child;
        } else if (mContentView == null) {
            mContentView = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mHeaderView) {
            mHeaderView = null;
        } else if (child == mContentView) {
            mContentView = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addDefaultHeaderIfNone();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addDefaultHeaderIfNone();
    }

    private void addDefaultHeaderIfNone() {
        if (mHeaderView == null) {
            addView(new ClassicsHeader(getContext()), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    // ---- settings ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.mEnableAutoLoadMore = enabled;
        return this;
    }

    /** While refreshing, touches do not reach the content. */
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        this.mDisableContentWhenRefresh = disable;
        return this;
    }

    /** Milliseconds of the header's open and close animation. */
    public RefreshLayout setReboundDuration(int duration) {
        this.mReboundDuration = duration;
        return this;
    }

    /** The pull that triggers a refresh, as a ratio of the header height. */
    public RefreshLayout setHeaderTriggerRate(float rate) {
        this.mHeaderTriggerRate = rate;
        return this;
    }

    /** The farthest pull, as a ratio of the header height. */
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        this.mHeaderMaxDragRate = rate;
        return this;
    }

    // ---- refresh ----

    /** Opens the header and calls the refresh listener, as if the user had pulled. */
    @Override
    public boolean autoRefresh() {
        // In this stub, only a refresh that is already running stops autoRefresh. The library also
        // refuses an automatic refresh while refreshing is disabled, but here
        // setEnableRefresh(false) blocks only pulls made by hand.
        if (mRefreshing) {
            return false;
        }
        mRefreshing = true;
        final int refresh = ++mRefreshCount;
        post(() -> {
            if (mRefreshing && refresh == mRefreshCount) {
                mHeaderView.onRefreshStateChanged(ClassicsHeader.STATE_REFRESHING);
                animateSpinner(mHeaderView.getMeasuredHeight(), null);
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends the refresh: the header tells success or failure briefly, then closes. */
    public RefreshLayout finishRefresh(boolean success) {
        if (!mRefreshing) {
            return this;
        }
        mRefreshing = false;
        final int refresh = ++mRefreshCount;
        mHeaderView.onRefreshStateChanged(success ? ClassicsHeader.STATE_FINISHED : ClassicsHeader.STATE_FAILED);
        postDelayed(() -> {
            if (!mRefreshing && refresh == mRefreshCount) {
                animateSpinner(0, () -> mHeaderView.onRefreshStateChanged(ClassicsHeader.STATE_PULL));
            }
        }, FINISH_SHOW_TIME);
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        ++mRefreshCount;
        mHeaderView.onRefreshStateChanged(ClassicsHeader.STATE_REFRESHING);
        animateSpinner(mHeaderView.getMeasuredHeight(), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private float triggerDistance() {
        return mHeaderView.getMeasuredHeight() * mHeaderTriggerRate;
    }

    // ---- moving the content ----

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        if (mContentView != null) {
            mContentView.setTranslationY(spinner);
        }
        mHeaderView.setTranslationY(spinner);
    }

    private void animateSpinner(float target, Runnable onEnd) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        mReboundAnimator = ValueAnimator.ofFloat(mSpinner, target);
        mReboundAnimator.setDuration(mReboundDuration);
        mReboundAnimator.addUpdateListener(animation -> moveSpinner((float) animation.getAnimatedValue()));
        mReboundAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mReboundAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh) {
            return true;
        }
        if (!mEnableRefresh || mRefreshing || mContentView == null) {
            return false;
        }
        // This stub finds pulls from raw touch events only. The library also takes part in nested
        // scrolling with children that support it, which this stub does not do.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh) {
            return true;
        }
        if (!mEnableRefresh || mRefreshing || mContentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (mIsBeingDragged) {
                    float spinner = Math.max(0f, (ev.getY() - mTouchY) * DRAG_RATE);
                    float maxSpinner = mHeaderView.getMeasuredHeight() * mHeaderMaxDragRate;
                    if (maxSpinner > 0) {
                        spinner = Math.min(spinner, maxSpinner);
                    }
                    moveSpinner(spinner);
                    mHeaderView.onRefreshStateChanged(spinner >= triggerDistance()
                            ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mSpinner > 0 && mSpinner >= triggerDistance()) {
                        startRefresh();
                    } else {
                        animateSpinner(0, null);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull on a mostly downward move once the content under the finger is at its top. */
    private void checkDragStart(MotionEvent ev) {
        if (mIsBeingDragged) {
            return;
        }
        float dy = ev.getY() - mTouchY;
        float dx = ev.getX() - mTouchX;
        if (dy > mTouchSlop && dy > Math.abs(dx)
                && !canScrollUp(mContentView, mTouchX - mContentView.getLeft(), mTouchY - mContentView.getTop())) {
            mIsBeingDragged = true;
            mTouchY = ev.getY();
        }
    }

    /** Whether the view, or a descendant under the point, can still scroll toward its top. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScrollUp(child, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            mContentView.measure(
                    getChildMeasureSpec(widthMeasureSpec, horizontalPadding + lp.leftMargin + lp.rightMargin, LayoutParams.MATCH_PARENT),
                    getChildMeasureSpec(heightMeasureSpec, verticalPadding + lp.topMargin + lp.bottomMargin, LayoutParams.MATCH_PARENT));
            contentWidth = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (mHeaderView != null) {
            LayoutParams lp = mHeaderView.getLayoutParams();
            mHeaderView.measure(
                    getChildMeasureSpec(widthMeasureSpec, horizontalPadding, LayoutParams.MATCH_PARENT),
                    lp.height > 0
                            ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(
                resolveSize(contentWidth + horizontalPadding, widthMeasureSpec),
                resolveSize(contentHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            mContentView.layout(contentLeft, contentTop,
                    contentLeft + mContentView.getMeasuredWidth(), contentTop + mContentView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        moveSpinner(mSpinner);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
