// Stand-in for GSYVideoPlayer (not served on Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A video player over the platform VideoView: a title bar with a back button, the video, and a seek
 * bar. startPlayLogic loads the url set by setUp and plays it once prepared; a tap on the video pauses
 * or resumes it. Events go to the VideoAllCallBack. There is no fullscreen, lock or gesture mode, so
 * those settings are only kept.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final SeekBar mSeekBar;

    private VideoAllCallBack mVideoAllCallBack;
    private String mUrl;
    private String mTitle;
    private boolean mLooping;
    private boolean mPausedByLifecycle;
    private boolean mIsTouchWiget = true;
    private boolean mHideKey = true;
    private boolean mNeedLockFull;
    private boolean mNeedOrientationUtils = true;
    private Drawable mBottomProgressDrawable;
    private Drawable mDialogProgressBarDrawable;
    private int mDialogProgressHighLightColor;
    private int mDialogProgressNormalColor;

    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            mSeekBar.setProgress(mVideoView.getCurrentPosition());
            if (mVideoView.isPlaying()) {
                postDelayed(this, 500);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int padding = dp(8);

        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(padding, padding, padding, padding);
        // The back is a plate holding the arrow and its word (返回); a tap anywhere on it is the back's click.
        LinearLayout backPlate = new LinearLayout(context);
        backPlate.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context) {
            @Override
            public void setOnClickListener(OnClickListener listener) {
                backPlate.setOnClickListener(listener);
            }
        };
        mBackButton.setImageDrawable(new BackArrowDrawable(dp(2)));
        backPlate.addView(mBackButton, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView backWord = new TextView(context);
        backWord.setText("返回");
        backWord.setTextColor(Color.WHITE);
        backPlate.addView(backWord);
        topBar.addView(backPlate);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine();
        mTitleTextView.setPadding(padding, 0, 0, 0);
        topBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(padding, padding, padding, padding);
        mSeekBar = new SeekBar(context);
        bottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mFullscreenButton = new ImageView(context);
        bottomBar.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(24), dp(24)));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(mLooping);
            mSeekBar.setMax(mediaPlayer.getDuration());
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
            }
            mVideoView.start();
            post(mProgressUpdater);
        });
        mVideoView.setOnCompletionListener(mediaPlayer -> {
            mSeekBar.setProgress(mSeekBar.getMax());
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
            }
        });
        mVideoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return true;
        });
        mVideoView.setOnClickListener(view -> togglePlay());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mVideoView.seekTo(seekBar.getProgress());
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, StandardGSYVideoPlayer.this);
                }
            }
        });
    }

    /** Sets the video and its title; the cache flag is only kept. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The cache flag is dropped and the result is always true, so videos stream directly here.
        // In GSYVideoPlayer, cacheWithPlay true caches the file while it plays.
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        if (mUrl == null) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
            }
            return;
        }
        GSYVideoManager.register(this);
        // Playback starts only in the prepared listener. A bad url therefore arrives later through
        // the error listener, not here.
        mVideoView.setVideoURI(Uri.parse(mUrl));
    }

    private void togglePlay() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else {
            mVideoView.start();
            post(mProgressUpdater);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
        }
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (mPausedByLifecycle) {
            mPausedByLifecycle = false;
            mVideoView.start();
            post(mProgressUpdater);
        }
    }

    public void release() {
        removeCallbacks(mProgressUpdater);
        mVideoView.stopPlayback();
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /**
     * Here the fullscreen button gets no image and no click handling of its own, unlike the
     * library's, which shows an icon and enters fullscreen. It does nothing unless the caller sets
     * a listener.
     */
    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** The seek bar's track, and its thumb. */
    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        mSeekBar.setProgressDrawable(drawable);
        mSeekBar.setThumb(thumb);
    }

    /** The thin bar shown while the controls are hidden; the controls here never hide, so it is only kept. */
    public void setBottomProgressBarDrawable(Drawable drawable) {
        // These drawable, color and mode setters only store their values, and nothing in this stub
        // reads the stored values back.
        mBottomProgressDrawable = drawable;
    }

    public void setDialogProgressBar(Drawable drawable) {
        mDialogProgressBarDrawable = drawable;
    }

    public void setDialogProgressColor(int highLightColor, int normalColor) {
        mDialogProgressHighLightColor = highLightColor;
        mDialogProgressNormalColor = normalColor;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setHideKey(boolean hideKey) {
        mHideKey = hideKey;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A white left-pointing chevron for the back button. */
    private static final class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        BackArrowDrawable(float strokeWidth) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float midY = b.exactCenterY();
            float left = b.left + b.width() * 0.3f;
            float right = b.left + b.width() * 0.65f;
            float half = b.height() * 0.3f;
            canvas.drawLine(right, midY - half, left, midY, paint);
            canvas.drawLine(left, midY, right, midY + half, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
