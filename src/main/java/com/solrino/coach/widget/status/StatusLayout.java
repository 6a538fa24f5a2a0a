package com.solrino.coach.widget.status;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.dallatra.com.R;

/**
 * Wraps a page's content and lays a status view (loading animation, empty or error hint with a
 * retry button) over it. The status view is inflated from widget_status_layout on first show.
 */
public class StatusLayout extends FrameLayout {

    /** Called when the retry button of the status view is tapped. */
    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    private ViewGroup mMainLayout;
    private LottieAnimationView mLottieView;
    private TextView mTextView;
    private View mRetryView;
    private OnRetryListener mListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the status view above the content. */
    public void show() {
        if (mMainLayout == null) {
            initLayout();
        }
        if (isShow()) {
            return;
        }
        mRetryView.setVisibility(mListener == null ? INVISIBLE : VISIBLE);
        mMainLayout.setVisibility(VISIBLE);
    }

    /** Hides the status view, leaving the content. */
    public void hide() {
        if (mMainLayout == null || !isShow()) {
            return;
        }
        mMainLayout.setVisibility(INVISIBLE);
    }

    /** Same as hide: the page shows its content. */
    public void showContent() {
        hide();
    }

    /** Shows the status view with the loading hint and no retry button. */
    public void showLoading() {
        show();
        setOnRetryListener(null);
        setHint(R.string.common_list_loading);
    }

    /** Shows the empty icon with the given hint (暂无数据 when null) and no retry button. */
    public void showEmpty(@Nullable CharSequence hint) {
        show();
        setOnRetryListener(null);
        setIcon(R.mipmap.ic_status_empty);
        setHint(hint != null ? hint : getResources().getString(R.string.status_layout_no_data));
    }

    /** Shows the retry hint; the retry button calls the listener. */
    public void showError(@Nullable OnRetryListener listener) {
        show();
        setOnRetryListener(listener);
        setHint(R.string.common_list_retry);
    }

    /** Colours the status view's background. */
    public void setMainBg(int color) {
        if (mMainLayout != null) {
            mMainLayout.setBackgroundColor(color);
        }
    }

    public boolean isShow() {
        return mMainLayout != null && mMainLayout.getVisibility() == VISIBLE;
    }

    public void setIcon(@DrawableRes int id) {
        setIcon(ContextCompat.getDrawable(getContext(), id));
    }

    public void setIcon(Drawable drawable) {
        if (mLottieView == null) {
            return;
        }
        if (mLottieView.isAnimating()) {
            mLottieView.cancelAnimation();
        }
        mLottieView.setImageDrawable(drawable);
    }

    public void setAnimResource(@RawRes int id) {
        if (mLottieView == null) {
            return;
        }
        mLottieView.setAnimation(id);
        if (!mLottieView.isAnimating()) {
            mLottieView.playAnimation();
        }
    }

    public void setHint(@StringRes int id) {
        setHint(getResources().getString(id));
    }

    public void setHint(CharSequence text) {
        if (mTextView == null) {
            return;
        }
        if (text == null) {
            text = "";
        }
        mTextView.setText(text);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        mListener = listener;
        if (isShow()) {
            mRetryView.setVisibility(mListener == null ? INVISIBLE : VISIBLE);
        }
    }

    private void initLayout() {
        mMainLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.widget_status_layout, this, false);
        mLottieView = mMainLayout.findViewById(R.id.iv_status_icon);
        mTextView = mMainLayout.findViewById(R.id.iv_status_text);
        mRetryView = mMainLayout.findViewById(R.id.iv_status_retry);
        // The status view takes the touches, so the content below cannot be tapped while it shows.
        mMainLayout.setClickable(true);
        mRetryView.setOnClickListener(v -> {
            if (mListener != null) {
                hide();
                mListener.onRetry(StatusLayout.this);
            }
        });
        addView(mMainLayout);
    }
}
