// Stand-in for BGABanner (the served 2.1.7 needs the old support library): only the members this app calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Guide pages: a pager of local images (decoded no larger than the given size). The enter and skip
 * views are found by id in the same window; skip shows on every page but the last, enter only on the
 * last, and both call the GuideDelegate.
 */
public class BGABanner extends FrameLayout {

    private final ViewPager mViewPager;
    private int[] mResIds = new int[0];
    private BGALocalImageSize mImageSize;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_CROP;
    private int mEnterViewId;
    private int mSkipViewId;
    private GuideDelegate mGuideDelegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        // Custom banner attributes from XML are ignored here and no page indicator is added,
        // unlike the library, which reads its attributes in the constructor and shows indicator
        // points.
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mResIds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(mScaleType);
                imageView.setImageBitmap(decode(mResIds[position]));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... drawableResIds) {
        mImageSize = localImageSize;
        if (scaleType != null) {
            mScaleType = scaleType;
        }
        mResIds = drawableResIds == null ? new int[0] : drawableResIds;
        mViewPager.getAdapter().notifyDataSetChanged();
        updateGuideViews();
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        mEnterViewId = enterResId;
        mSkipViewId = skipResId;
        mGuideDelegate = delegate;
        if (isAttachedToWindow()) {
            bindGuideViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindGuideViews();
    }

    private void bindGuideViews() {
        for (int id : new int[]{mEnterViewId, mSkipViewId}) {
            View view = id == 0 ? null : getRootView().findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (mGuideDelegate != null) {
                        mGuideDelegate.onClickEnterOrSkip();
                    }
                });
            }
        }
        updateGuideViews();
    }

    private void updateGuideViews() {
        if (!isAttachedToWindow()) {
            return;
        }
        boolean lastPage = mViewPager.getCurrentItem() >= mResIds.length - 1;
        View enter = mEnterViewId == 0 ? null : getRootView().findViewById(mEnterViewId);
        View skip = mSkipViewId == 0 ? null : getRootView().findViewById(mSkipViewId);
        if (enter != null) {
            enter.setVisibility(lastPage ? VISIBLE : GONE);
        }
        if (skip != null) {
            skip.setVisibility(lastPage ? GONE : VISIBLE);
        }
    }

    /** Decodes the image at a power-of-two scale that fits the maximum size. */
    private Bitmap decode(int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (mImageSize != null && mImageSize.getMaxWidth() > 0 && mImageSize.getMaxHeight() > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), resId, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= mImageSize.getMaxWidth()
                    || options.outHeight / (sample * 2) >= mImageSize.getMaxHeight()) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
