/*
 * Builds one native ad card as a RelativeLayout of child views created in code, in one of seven
 * arrangements of image or video, title, description, two logo badges and a close control. The
 * constructor fixes the pixel size and spacing. setData or setVideoData must then be called: each
 * builds the children through buildLayout and fills the text, after which setAdLogo loads the
 * badges, the main image or the video. Children are found again by the fixed integer ids assigned
 * in buildLayout, so those ids tie the methods together. Touches and layout sizes go to an
 * AdCollector, and render, display, click, close, detach and video-progress events go to up to two
 * NativeViewListener instances.
 */
package com.jalnotra.ad.view.native_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.ad.view.AdVideoView;
import com.jalnotra.ad.view.BaseAdView2;
import com.jalnotra.collector.AdCollector;
import com.jalnotra.collector.bean.AdsBean;
import com.jalnotra.interfaces.NativeViewListener;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.CircleProgressView;

import java.io.InputStream;

/**
 * Serves as its own click handler for every clickable child and as the video callback for the
 * AdVideoView that layout 3 creates, so all events route back into this instance.
 */
public class NativeAdView2 extends BaseAdView2 implements View.OnClickListener, AdVideoView.VideoPlayerCallback {
    /**
     * 普通模式，单图+标题+描述+关闭
     */
    public static final int NATIVE_SMALL_TYPE = 1;
    /**
     * 大图模式
     */
    public static final int NATIVE_LARGE_TYPE = 2;
    /**
     * 视频模式
     */
    public static final int NATIVE_VIDEO_TYPE = 3;
    /**
     * 图片在左，文字在右的模式
     */
    public static final int NATIVE_LEFT_IMAGE_RIGHT_TEXT = 4;
    /**
     * 文字在左，图片在右的模式
     */
    public static final int NATIVE_RIGHT_IMAGE_LEFT_TEXT = 5;
    /**
     * 图片在上，文字在下的模式
     */
    public static final int NATIVE_TOP_IMAGE_BOTTOM_TEXT = 6;
    /**
     * 文字在上，图片在下的模式
     */
    public static final int NATIVE_BOTTOM_TEXT_TOP_IMAGE = 7;
    /**
     * Final pixel size that onMeasure forces. It is set once in the constructor and feeds every
     * layout formula in buildLayout.
     */
    public int height;
    public int width;
    /**
     * Base gap in pixels, ten times the density. Most margins, badge sizes and text sizes are
     * multiples of it.
     */
    public int spacing = 0;
    /**
     * One-shot flag shared by onAttachedToWindow, onVisibilityChanged and setAdLogo, so the
     * displayed callback fires at most once per instance.
     */
    public boolean displayed = false;
    /**
     * Only chooses the default height ratio in the constructor. The arrangement actually built
     * comes from the bundle passed to setData or setVideoData.
     */
    public int nativeType = 0;
    public String adId;
    public AdsBean adInfo;
    public AdCollector collector;
    public NativeViewListener listener;
    /**
     * Second receiver, set after construction. It gets the same render, display, click, close and
     * video events as listener, except the detach event.
     */
    public NativeViewListener interactionListener;
    public FrameLayout clickLayout;
    public ImageView adLogoStart, adLogoEnd;
    public double density;
    public TextView titleView, descView;
    /**
     * Stored by setAdLogo type 3 so that surfaceCreated can start the same URL again.
     */
    public String videoUrl = null;
    /**
     * Counts which quarter-point of video progress is reported next. updateTime advances it by at
     * most one per call.
     */
    public int reportStep = 0;
    public ImageView closeView;

    /**
     * Converts the requested size by density, so adWidth 360 at density 3 gives 1080 pixels. Any
     * exception, such as a null adInfo, is printed and leaves the later fields at their defaults.
     */
    public NativeAdView2(Context context, AdsBean adInfo, int nativeType, int adWidth,
                         int adHeight, NativeViewListener listener) {
        super(context);
        try {
            this.adId = adInfo.getNativeAdBean().getAdId();
            this.adInfo = adInfo;
            this.collector = new AdCollector(adInfo);
            this.nativeType = nativeType;
            this.listener = listener;
            int[] widthAndHeight = AdUtils.getWidthAndHeight(context, true, true);
            this.density = AdUtils.getDensity(context);
            this.width = (int) ((double) adWidth * this.density);
            this.height = (int) ((double) adHeight * this.density);
            if (adWidth <= 0) {
                this.width = widthAndHeight[0];
            }
            // The fallbacks run after the density scaling. A non-positive adWidth takes the first
            // entry of AdUtils.getWidthAndHeight, and a non-positive adHeight is derived from the
            // resulting width: 0.3333 of it for type 1 (1080 gives 359) and 0.5625 otherwise (1080
            // gives 607).
            if (adHeight <= 0) {
                if (this.nativeType == 1) {
                    this.height = (int) (this.width * 0.3333);
                } else {
                    this.height = (int) (this.width * 0.5625);
                }
            }
            this.spacing = (int) (10.0d * this.density);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Creates the shared children and assigns the ids other methods look up: 80001 main image,
     * 80002 title, 80003 description, 80005 click overlay, 80007 close, and 90001/90002 the start
     * and end logo badges. The close params start as a square of width/14, which is 77 pixels for
     * a width of 1080, and each case adjusts them. A type outside 1 to 7 adds no children at all.
     * Any exception is printed and reported as onNativeViewRenderFailed, with its message, to both
     * listeners.
     */
    public final void buildLayout(int type) {
        try {
            titleView = new TextView(getContext());
            descView = new TextView(getContext());
            adLogoEnd = new ImageView(getContext());
            adLogoStart = new ImageView(getContext());
            clickLayout = new FrameLayout(getContext());
            closeView = new ImageView(getContext());
            titleView.setId(80002);
            descView.setId(80003);
            adLogoEnd.setId(90002);
            adLogoStart.setId(90001);
            clickLayout.setId(80005);
            closeView.setId(80007);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / 14, width / 14);
            switch (type) {
                // Layout 1 puts a third-width image on the left at 90% of the height with a 5% top
                // margin, and a description block to its right. With width 1080, height 360 and
                // spacing 30, the description is 1080/3*2 - 90 = 630 wide. The integer division
                // happens before the doubling.
                case 1:
                    ImageView imageView = new ImageView(getContext());
                    imageView.setId(80001);

                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width / 3, (int) (height * 0.9));
                    layoutParams1.leftMargin = spacing;
                    layoutParams1.topMargin = (int) (height * 0.05);

                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width / 3 * 2 - spacing * 3, (int) (height * 0.9));
                    layoutParams2.addRule(RelativeLayout.RIGHT_OF, 80001);
                    layoutParams2.topMargin = (int) (height * 0.05);
                    layoutParams2.rightMargin = layoutParams2.leftMargin = spacing;

                    // The close square sits on the description's bottom edge. It is pushed from
                    // the left by width minus three spacings (990 pixels in the example) rather
                    // than anchored to the right edge.
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 80003);
                    layoutParams.leftMargin = width - spacing * 3;

                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    // The end badge aligns with the image's bottom and the description's right
                    // edge. The start badge aligns with the image's bottom-left corner.
                    layoutParams3.addRule(RelativeLayout.ALIGN_BOTTOM, 80001);
                    layoutParams3.addRule(RelativeLayout.ALIGN_RIGHT, 80003);

                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams4.addRule(RelativeLayout.ALIGN_BOTTOM, 80001);
                    layoutParams4.addRule(RelativeLayout.ALIGN_LEFT, 80001);

                    // Title width is width - 1.2*height - 3*spacing, which is 1080 - 432 - 90 =
                    // 558 in the example. Its height is 15% of the card, and it lies along the
                    // description's bottom, right of the image.
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                            (int) (width - 1.2 * height) - spacing * 3,
                            (int) (height * 0.15));
                    layoutParams5.addRule(RelativeLayout.ALIGN_BOTTOM, 80003);
                    layoutParams5.addRule(RelativeLayout.RIGHT_OF, 80001);
                    layoutParams5.leftMargin = spacing;

                    descView.setPadding(10, 0, 0, 10);
                    titleView.setPadding(10, 0, 0, 0);

                    // This text size and the paddings above are raw pixels, not scaled by density,
                    // unlike layouts 4 to 7, which size text from spacing.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f);
                    titleView.setGravity(Gravity.BOTTOM);

                    descView.setTextColor(Color.BLACK);
                    titleView.setTextColor(Color.GRAY);

                    descView.setMaxLines(4);

                    // The click overlay spans the whole card and is added after the content, so it
                    // is drawn above it and receives taps there first. The close view is added
                    // last, so it sits above the overlay and keeps its own taps.
                    RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(width, height);
                    addView(imageView, layoutParams1);
                    addView(descView, layoutParams2);
                    addView(titleView, layoutParams5);
                    addView(adLogoStart, layoutParams4);
                    addView(adLogoEnd, layoutParams3);
                    addView(clickLayout, layoutParams6);
                    addView(closeView, layoutParams);
                    break;
                // Layout 2 fills the card with the image inset by spacing, and lays a one-line
                // description strip, 24% of the height, across the image's bottom.
                case 2:
                    ImageView imageView2 = new ImageView(getContext());
                    imageView2.setId(80001);

                    RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(width - spacing * 2, height - spacing * 2);
                    layoutParams7.topMargin = layoutParams7.leftMargin = spacing;
                    layoutParams7.addRule(RelativeLayout.BELOW, 80006);

                    RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (height * 0.24));
                    layoutParams8.addRule(RelativeLayout.ALIGN_BOTTOM, 80001);
                    layoutParams8.leftMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    // Both badges align with the description strip's bottom corners, so they sit
                    // on top of the strip.
                    layoutParams9.addRule(RelativeLayout.ALIGN_BOTTOM, 80003);
                    layoutParams9.addRule(RelativeLayout.ALIGN_RIGHT, 80003);

                    RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams10.addRule(RelativeLayout.ALIGN_BOTTOM, 80003);
                    layoutParams10.addRule(RelativeLayout.ALIGN_LEFT, 80003);

                    // Close aligns with the image's right edge, one spacing below the top.
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 80001);
                    layoutParams.topMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(width, height);

                    descView.setTextColor(Color.WHITE);
                    descView.setPadding(spacing * 2, 10, spacing * 2, 0);
                    descView.setMaxLines(1);
                    // The strip gets its own background colour behind the white single-line text,
                    // so the text stays readable over any picture.
                    descView.setBackgroundColor(Color.parseColor("#bb606060"));
                    descView.setGravity(Gravity.CENTER_VERTICAL);

                    addView(imageView2, layoutParams7);
                    addView(descView, layoutParams8);
                    addView(adLogoEnd, layoutParams9);
                    addView(adLogoStart, layoutParams10);
                    addView(clickLayout, layoutParams11);
                    addView(closeView, layoutParams);
                    break;
                // Layout 3 builds a video card: a description strip on top and the AdVideoView
                // below it. On the video sit an overlay (80009), a details text (80011), a
                // countdown ring (80010), a loading spinner (80012) and a text close (80007). The
                // overlay and details text start GONE; videoCompleted shows them and videoPrepared
                // hides them.
                case 3:
                    AdVideoView adVideoView = new AdVideoView(getContext(), this);
                    adVideoView.setId(80008);
                    View view = new View(getContext());
                    TextView textView = new TextView(getContext());
                    CircleProgressView circleProgressView = new CircleProgressView(getContext());
                    TextView textView2 = new TextView(getContext());
                    ProgressBar progressBar = new ProgressBar(getContext());
                    progressBar.setId(80012);
                    // The text view takes the close id 80007 here, so findViewById(80007) returns
                    // a TextView in this layout. The close ImageView created above is not added.
                    textView2.setId(80007);
                    view.setId(80009);
                    textView.setId(80011);
                    circleProgressView.setId(80010);
                    view.setBackgroundColor(Color.parseColor("#AA999999"));
                    view.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    textView2.setTextColor(Color.BLACK);
                    circleProgressView.setPaintColor(Color.WHITE);
                    circleProgressView.setTextSize((int) (spacing * 1.25));
                    textView.setGravity(Gravity.CENTER);
                    textView.setText("查看详情");
                    textView.setTextColor(Color.WHITE);
                    Drawable colorDrawable = AdUtils.getColorDrawable(getContext(), "#6495ED");
                    textView.setBackground(colorDrawable);
                    // Close shrinks to 80% of width/14 in height and becomes 1.5 times as wide as
                    // tall: 77 gives 61 high and 91 wide.
                    layoutParams.height = (int) (layoutParams.height * 0.8d);
                    layoutParams.width = (int) (layoutParams.height * 1.5d);
                    layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 80008);
                    layoutParams.topMargin = spacing;
                    // Video height is 88% of the card minus two spacings, placed below the
                    // description strip, whose 12% height takes the rest.
                    RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (height * 0.88 - spacing * 2));
                    layoutParams12.addRule(RelativeLayout.BELOW, 80003);
                    layoutParams12.leftMargin = spacing;
                    RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(width - spacing * 5, (int) (height * 0.12));
                    layoutParams13.topMargin = spacing;
                    layoutParams13.leftMargin = spacing;
                    layoutParams13.rightMargin = spacing;
                    RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams((int) (spacing * 2.5), (int) (spacing * 2.5));
                    layoutParams14.addRule(RelativeLayout.ALIGN_BOTTOM, 80008);
                    layoutParams14.addRule(RelativeLayout.ALIGN_RIGHT, 80008);

                    RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams15.addRule(RelativeLayout.ALIGN_BOTTOM, 80008);
                    layoutParams15.addRule(RelativeLayout.ALIGN_RIGHT, 80008);

                    RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams16.addRule(RelativeLayout.ALIGN_BOTTOM, 80008);
                    layoutParams16.addRule(RelativeLayout.ALIGN_LEFT, 80008);

                    RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(spacing * 8, spacing * 4);
                    layoutParams17.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams17.addRule(RelativeLayout.ALIGN_TOP, 80008);
                    // Details text and spinner are centred horizontally and pushed down from the
                    // video top by half of 0.88*height, less two spacings. With height 607 and
                    // spacing 30 that is 267 - 60 = 207 pixels.
                    layoutParams17.topMargin = (int) ((height * 0.88) / 2 - spacing * 2);

                    RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(spacing * 6, spacing * 6);
                    layoutParams18.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams18.addRule(RelativeLayout.ALIGN_TOP, 80008);
                    layoutParams18.topMargin = (int) ((height * 0.88) / 2 - spacing * 2);

                    // No full-card click overlay is added in this layout. Taps register through
                    // the video, the details text, the overlay and, by the shared code after the
                    // switch, the description.
                    adVideoView.setOnClickListener(this);
                    textView.setOnClickListener(this);
                    view.setOnClickListener(this);
                    addView(descView, layoutParams13);
                    addView(adVideoView, layoutParams12);
                    addView(textView2, layoutParams);
                    addView(circleProgressView, layoutParams14);
                    // The overlay reuses the video's params, so it covers exactly the video. It is
                    // added after the video to draw on top.
                    addView(view, layoutParams12);
                    addView(textView, layoutParams17);
                    addView(adLogoEnd, layoutParams15);
                    addView(adLogoStart, layoutParams16);
                    addView(progressBar, layoutParams18);
                    break;
                // Layout 4 places the image at 35% of the width on the left. To its right go a
                // one-line title 1.8 spacings high and a description up to 60% of the height below
                // the title. At width 1080 and spacing 30, the image is 378 wide and both texts
                // are 702 - 90 = 612 wide.
                case 4:
                    ImageView imageView3 = new ImageView(getContext());
                    imageView3.setId(80001);

                    RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams((int) (width * 0.35), height - spacing * 2);
                    layoutParams19.topMargin = layoutParams19.leftMargin = spacing;
                    layoutParams19.addRule(RelativeLayout.CENTER_VERTICAL);

                    RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams((int) (width * 0.65) - spacing * 3, (int) (spacing * 1.8));
                    layoutParams20.addRule(RelativeLayout.RIGHT_OF, 80001);
                    layoutParams20.topMargin = spacing;
                    layoutParams20.leftMargin = spacing;
                    layoutParams20.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams((int) (width * 0.65) - spacing * 3, (int) (height * 0.6));
                    layoutParams21.addRule(RelativeLayout.RIGHT_OF, 80001);
                    layoutParams21.addRule(RelativeLayout.BELOW, 80002);
                    layoutParams21.topMargin = spacing / 2;
                    layoutParams21.leftMargin = spacing;
                    layoutParams21.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams22 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    // In layouts 4 to 7 the badges anchor to the card's bottom corners rather than
                    // to the image, each inset by one spacing.
                    layoutParams22.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams22.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams22.rightMargin = spacing;
                    layoutParams22.bottomMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams23 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams23.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams23.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams23.leftMargin = spacing;
                    layoutParams23.bottomMargin = spacing;

                    // Close is pinned to the card's top-right corner, one spacing in from each
                    // edge.
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = spacing;
                    layoutParams.topMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams24 = new RelativeLayout.LayoutParams(width, height);
                    // Text sizes scale with spacing: at spacing 30 the title is 42 pixels and the
                    // description 33.
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.4));
                    titleView.setTextColor(Color.BLACK);
                    titleView.setGravity(Gravity.TOP);
                    titleView.setSingleLine();
                    titleView.setEllipsize(TextUtils.TruncateAt.END);

                    descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.1));
                    descView.setTextColor(Color.GRAY);
                    descView.setMaxLines(3);
                    descView.setGravity(Gravity.TOP);

                    addView(imageView3, layoutParams19);
                    addView(titleView, layoutParams20);
                    addView(descView, layoutParams21);
                    addView(adLogoStart, layoutParams23);
                    addView(adLogoEnd, layoutParams22);
                    addView(clickLayout, layoutParams24);
                    addView(closeView, layoutParams);
                    break;
                // Layout 5 mirrors layout 4, with the image anchored to the right edge and the
                // texts laid out LEFT_OF it.
                case 5:
                    ImageView imageView4 = new ImageView(getContext());
                    imageView4.setId(80001);

                    RelativeLayout.LayoutParams layoutParams25 = new RelativeLayout.LayoutParams((int) (width * 0.35), height - spacing * 2);
                    layoutParams25.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams25.topMargin = layoutParams25.rightMargin = spacing;
                    layoutParams25.addRule(RelativeLayout.CENTER_VERTICAL);

                    RelativeLayout.LayoutParams layoutParams26 = new RelativeLayout.LayoutParams((int) (width * 0.65) - spacing * 3, (int) (spacing * 1.8));
                    layoutParams26.addRule(RelativeLayout.LEFT_OF, 80001);
                    layoutParams26.topMargin = spacing;
                    layoutParams26.leftMargin = spacing;
                    layoutParams26.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams27 = new RelativeLayout.LayoutParams((int) (width * 0.65) - spacing * 3, (int) (height * 0.6));
                    layoutParams27.addRule(RelativeLayout.LEFT_OF, 80001);
                    layoutParams27.addRule(RelativeLayout.BELOW, 80002);
                    layoutParams27.topMargin = spacing / 2;
                    layoutParams27.leftMargin = spacing;
                    layoutParams27.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams28 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams28.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams28.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams28.rightMargin = spacing;
                    layoutParams28.bottomMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams29 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams29.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams29.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams29.leftMargin = spacing;
                    layoutParams29.bottomMargin = spacing;

                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = spacing;
                    layoutParams.topMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams30 = new RelativeLayout.LayoutParams(width, height);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.4));
                    titleView.setTextColor(Color.BLACK);
                    titleView.setGravity(Gravity.TOP);
                    titleView.setSingleLine();
                    titleView.setEllipsize(TextUtils.TruncateAt.END);

                    descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.1));
                    descView.setTextColor(Color.GRAY);
                    descView.setMaxLines(3);
                    descView.setGravity(Gravity.TOP);

                    addView(imageView4, layoutParams25);
                    addView(titleView, layoutParams26);
                    addView(descView, layoutParams27);
                    addView(adLogoStart, layoutParams29);
                    addView(adLogoEnd, layoutParams28);
                    addView(clickLayout, layoutParams30);
                    addView(closeView, layoutParams);
                    break;
                // Layout 6 stacks the image over 60% of the height at the top, then the title,
                // then the description. The description gets 0.3*height - 2*spacing, which is 182
                // - 60 = 122 pixels at height 607.
                case 6:
                    ImageView imageView5 = new ImageView(getContext());
                    imageView5.setId(80001);

                    RelativeLayout.LayoutParams layoutParams31 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (height * 0.6));
                    layoutParams31.topMargin = layoutParams31.leftMargin = layoutParams31.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams32 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (spacing * 1.8));
                    layoutParams32.addRule(RelativeLayout.BELOW, 80001);
                    layoutParams32.topMargin = spacing;
                    layoutParams32.leftMargin = spacing;
                    layoutParams32.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams33 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (height * 0.3) - spacing * 2);
                    layoutParams33.addRule(RelativeLayout.BELOW, 80002);
                    layoutParams33.topMargin = spacing / 2;
                    layoutParams33.leftMargin = spacing;
                    layoutParams33.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams34 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams34.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams34.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams34.rightMargin = spacing;
                    layoutParams34.bottomMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams35 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams35.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams35.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams35.leftMargin = spacing;
                    layoutParams35.bottomMargin = spacing;

                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = spacing;
                    layoutParams.topMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams36 = new RelativeLayout.LayoutParams(width, height);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.4));
                    titleView.setTextColor(Color.BLACK);
                    titleView.setGravity(Gravity.TOP);
                    titleView.setSingleLine();
                    titleView.setEllipsize(TextUtils.TruncateAt.END);

                    descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.1));
                    descView.setTextColor(Color.GRAY);
                    descView.setMaxLines(2);
                    descView.setGravity(Gravity.TOP);

                    addView(imageView5, layoutParams31);
                    addView(titleView, layoutParams32);
                    addView(descView, layoutParams33);
                    addView(adLogoStart, layoutParams35);
                    addView(adLogoEnd, layoutParams34);
                    addView(clickLayout, layoutParams36);
                    addView(closeView, layoutParams);
                    break;
                // Layout 7 reverses layout 6. The title has no anchor, so it stays at the top; the
                // description follows below it, and the image is pinned to the bottom edge.
                case 7:
                    ImageView imageView6 = new ImageView(getContext());
                    imageView6.setId(80001);

                    RelativeLayout.LayoutParams layoutParams37 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (height * 0.6));
                    layoutParams37.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams37.bottomMargin = layoutParams37.leftMargin = layoutParams37.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams38 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (spacing * 1.8));
                    layoutParams38.topMargin = layoutParams38.leftMargin = layoutParams38.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams39 = new RelativeLayout.LayoutParams(width - spacing * 2, (int) (height * 0.3) - spacing * 2);
                    layoutParams39.addRule(RelativeLayout.BELOW, 80002);
                    layoutParams39.topMargin = spacing / 2;
                    layoutParams39.leftMargin = spacing;
                    layoutParams39.rightMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams40 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams40.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams40.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams40.rightMargin = spacing;
                    layoutParams40.bottomMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams41 = new RelativeLayout.LayoutParams(spacing * 3, spacing);
                    layoutParams41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams41.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams41.leftMargin = spacing;
                    layoutParams41.bottomMargin = spacing;

                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = spacing;
                    layoutParams.topMargin = spacing;

                    RelativeLayout.LayoutParams layoutParams42 = new RelativeLayout.LayoutParams(width, height);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.4));
                    titleView.setTextColor(Color.BLACK);
                    titleView.setGravity(Gravity.TOP);
                    titleView.setSingleLine();
                    titleView.setEllipsize(TextUtils.TruncateAt.END);

                    descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (spacing * 1.1));
                    descView.setTextColor(Color.GRAY);
                    descView.setMaxLines(2);
                    descView.setGravity(Gravity.TOP);

                    addView(imageView6, layoutParams37);
                    addView(titleView, layoutParams38);
                    addView(descView, layoutParams39);
                    addView(adLogoStart, layoutParams41);
                    addView(adLogoEnd, layoutParams40);
                    addView(clickLayout, layoutParams42);
                    addView(closeView, layoutParams);
                    break;
            }
            // These steps run for every type, including layout 3, where clickLayout is never
            // added. The description's taps therefore always reach onClick.
            setBackgroundColor(Color.WHITE);
            descView.setOnClickListener(this);
            clickLayout.setOnClickListener(this);
        } catch (Throwable th) {
            th.printStackTrace();
            if (listener != null) {
                listener.onNativeViewRenderFailed(adId, th.getMessage());
            }
            if (interactionListener != null) {
                interactionListener.onNativeViewRenderFailed(adId, th.getMessage());
            }
        }
    }

    /**
     * Detaches the view from its parent, drops all children and zeroes its own layout size.
     * Exceptions are ignored silently, such as a parent that is not a ViewGroup or absent layout
     * params.
     */
    public void destory() {
        try {
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }
            removeAllViews();
            getLayoutParams().width = 0;
            getLayoutParams().height = 0;
        } catch (Throwable th) {
        }
    }

    /**
     * Each touch event goes to the collector before normal dispatch, so events are recorded even
     * when a child consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        collector.collectParameter(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Reports the display the first time the view is attached. The flag is set even when
     * adInfo.getDs() is not 1, so in that case no display event is ever sent for this instance.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!displayed) {
            displayed = true;
            if (listener != null && adInfo.getDs() == 1) {
                listener.onNativeViewDisplayed(adId, this);
            }
            if (interactionListener != null && adInfo.getDs() == 1) {
                interactionListener.onNativeViewDisplayed(adId, this);
            }
        }
    }

    /**
     * Any clickable child except the close id 80007 counts as an ad click, passed on only when
     * adInfo.getCs() returns 1. The action-up time is stamped only on the listener path. The close
     * reports onNativeViewClosed to both listeners without that check.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() != 80007) {
            if (listener != null && adInfo.getCs() == 1) {
                adInfo.setActionUpTime(System.currentTimeMillis());
                listener.onNativeViewClicked(adId, this);
            }
            if (interactionListener != null && adInfo.getCs() == 1) {
                interactionListener.onNativeViewClicked(adId, this);
                return;
            }
            return;
        }
        if (listener != null) {
            listener.onNativeViewClosed(this);
        }
        if (interactionListener != null) {
            interactionListener.onNativeViewClosed(this);
        }
    }

    /**
     * Only listener gets the detach event, and only when adInfo.getDs() returns 1. The displayed
     * flag is not reset, so a later reattach sends no second display event.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null && adInfo.getDs() == 1) {
            listener.onNativeViewDetached(this);
        }
    }

    /**
     * After each layout pass, the final width and height go to the collector with a null first
     * argument.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        collector.collectParameter(null, getWidth(), getHeight());
    }

    /**
     * Children are measured with the incoming specs, but the card's own size is forced to the
     * width and height fields, whatever the parent allows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * isShown is true only when this view and all its ancestors are visible and attached. This
     * catches the first moment a hidden card becomes visible, sharing the displayed flag with the
     * other display paths.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown() && !displayed) {
            displayed = true;
            if (listener != null && adInfo.getDs() == 1) {
                listener.onNativeViewDisplayed(adId, this);
            }
            if (interactionListener != null && adInfo.getDs() == 1) {
                interactionListener.onNativeViewDisplayed(adId, this);
            }
        }
    }

    /**
     * The type selects the target: 0 the end badge (90002), 1 the start badge (90001), 2 the main
     * image (80001), 3 the video (80008). A null path does nothing. For type 2, the rendered
     * callback, and a display event if the card is already shown, go out before the image is
     * decoded, even when the path is empty. Type 3 stores the URL, starts playback and returns
     * without loading an image. Any other type leaves imageView null, so a non-empty path throws
     * and the exception is printed.
     */
    public void setAdLogo(int type, String path) {
        if (path != null) {
            try {
                ImageView imageView = null;
                if (type == 0) {
                    imageView = (ImageView) findViewById(90002);
                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                } else if (type == 1) {
                    imageView = (ImageView) findViewById(90001);
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                } else if (type == 2) {
                    imageView = (ImageView) findViewById(80001);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (listener != null) {
                        listener.onNativeViewRendered(adId, this);
                    }
                    if (interactionListener != null) {
                        interactionListener.onNativeViewRendered(adId, this);
                    }
                    if (isShown() && !displayed) {
                        displayed = true;
                        if (listener != null && adInfo.getDs() == 1) {
                            listener.onNativeViewDisplayed(adId, this);
                        }
                        if (interactionListener != null && adInfo.getDs() == 1) {
                            interactionListener.onNativeViewDisplayed(adId, this);
                        }
                    }
                } else if (type == 3) {
                    AdVideoView adVideoView = (AdVideoView) findViewById(80008);
                    videoUrl = path;
                    adVideoView.play(path);
                    return;
                }
                if (!TextUtils.isEmpty(path)) {
                    // Paths starting with /assets are read as classpath resources through this
                    // class. Other paths are decoded by BitmapDrawable as file paths. The stream
                    // is closed in finally, even if decoding fails.
                    if (path.startsWith("/assets")) {
                        InputStream stream = getClass().getResourceAsStream(path);
                        try {
                            imageView.setImageDrawable(new BitmapDrawable(stream));
                        } finally {
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    } else {
                        imageView.setImageDrawable(new BitmapDrawable(path));
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Builds the layout from the bundle's nativeType, defaulting to 1, then fills the texts and
     * loads the close image from a classpath resource. The cast on the close lookup expects the
     * ImageView that layouts 1, 2 and 4 to 7 add; layout 3 is filled through setVideoData instead.
     * For a type outside 1 to 7 no close view exists. Any exception is reported as
     * onNativeViewRenderFailed to both listeners but is not printed.
     */
    public void setData(Bundle bundle) {
        String str = "/assets/close_ad_btn.png";
        try {
            ImageView imageView;
            int type = bundle.getInt("nativeType", 1);
            buildLayout(type);
            String title = bundle.getString("title", "");
            String subTitle = bundle.getString("subTitle", "");
            // Types outside 4 to 7 put title and subtitle into the description view alone, joined
            // by a newline. A leading newline from an empty title is stripped. Title "" with
            // subtitle "Sale" gives "Sale", and both empty gives "", which hides the view. Title
            // "Sale" with subtitle "" keeps a trailing newline.
            if (type < 4 || type > 7) {
                String text = title + "\n" + subTitle;
                if (text.startsWith("\n")) {
                    text = text.substring(1);
                }
                if (!TextUtils.isEmpty(text)) {
                    descView.setText(text);
                } else {
                    descView.setVisibility(View.GONE);
                }
            } else {
                // Layouts 4 to 7 have separate title and description views, each hidden when its
                // text is empty.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                } else {
                    titleView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(subTitle)) {
                    descView.setText(subTitle);
                } else {
                    descView.setVisibility(View.GONE);
                }
            }
            imageView = (ImageView) findViewById(80007);
            // The close image is loaded only after buildLayout has added id 80007, so this order
            // must stay.
            InputStream inputStream = getClass().getResourceAsStream(str);
            try {
                imageView.setImageDrawable(new BitmapDrawable(inputStream));
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            imageView.setOnClickListener(this);
        } catch (Throwable th) {
            if (listener != null) {
                listener.onNativeViewRenderFailed(adId, th.getMessage());
            }
            if (interactionListener != null) {
                interactionListener.onNativeViewRenderFailed(adId, th.getMessage());
            }
        }
    }

    public void setNativeAdInteractionListener(NativeViewListener nativeViewListener) {
        this.interactionListener = nativeViewListener;
    }

    /**
     * Builds the layout from the bundle type and fills the description the same way as setData,
     * but as one ellipsized line. An empty result leaves the view unset rather than hidden. It
     * then styles id 80007 as an "X" text close, matching the TextView that layout 3 adds. Nothing
     * here catches exceptions, so a failure reaches the caller.
     */
    public void setVideoData(Bundle bundle) {
        int type = bundle.getInt("nativeType", 1);
        buildLayout(type);
        String title = bundle.getString("title", "");
        String subTitle = bundle.getString("subTitle", "");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(title);
        stringBuilder.append("\n");
        stringBuilder.append(subTitle);
        String text = stringBuilder.toString();
        if (text.startsWith("\n")) {
            text = text.substring(1);
        }
        if (!TextUtils.isEmpty(text)) {
            descView.setSingleLine();
            descView.setEllipsize(TextUtils.TruncateAt.END);
            descView.setText(text);
            descView.setTextColor(Color.BLACK);
        }
        TextView textView = (TextView) findViewById(80007);
        textView.setText("X");
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(AdUtils.getColorDrawableWithBounds(getContext(), "#ffffff", "#000000"));
        textView.setOnClickListener(this);
    }

    /**
     * Restarts playback of the stored URL whenever the video surface is created, but only while
     * listener is set.
     */
    @Override
    public void surfaceCreated() {
        if (listener != null) {
            ((AdVideoView) findViewById(80008)).play(videoUrl);
        }
    }

    /**
     * Updates the countdown ring and fires quarter-point reports. With position 5000 and duration
     * 20000, percent is 25, the ring shows (20000-5000)/1000 = 15 seconds, and it sweeps
     * 5000*360/20000 = 90 degrees. Duration must be non-zero or the integer division throws.
     * position*360 stays within int range only up to about 5.96 million milliseconds.
     */
    @Override
    public void updateTime(int position, int duration) {
        int percent = (position * 100) / duration;
        CircleProgressView circleProgressView = (CircleProgressView) findViewById(80010);
        circleProgressView.updateContent("" + (duration - position) / 1000);
        circleProgressView.updateProgress((position * 360) / duration);
        // Thresholds are reportStep*25, so report points 1, 2 and 3 go out at 0%, 25% and 50%. At
        // most one step advances per call: a jump from 10% to 60% sends point 2 now and point 3 on
        // the next call. Steps 3 and 4 advance at 75% and 100% without any report, and 125% is
        // never reached after that.
        if (percent >= reportStep * 25) {
            if (reportStep == 0) {
                AdUtils.logInfo("Video at start: (" + percent + "%)");
                if (listener != null) {
                    listener.onNativeVideoReportPoint(this, 1);
                }
                if (interactionListener != null) {
                    interactionListener.onNativeVideoReportPoint(this, 1);
                }
            } else if (reportStep == 1) {
                AdUtils.logInfo("Video at first quartile: (" + percent + "%)");
                if (listener != null) {
                    listener.onNativeVideoReportPoint(this, 2);
                }
                if (interactionListener != null) {
                    interactionListener.onNativeVideoReportPoint(this, 2);
                }
            } else if (reportStep == 2) {
                AdUtils.logInfo("Video at midpoint: (" + percent + "%)");
                if (listener != null) {
                    listener.onNativeVideoReportPoint(this, 3);
                }
                if (interactionListener != null) {
                    interactionListener.onNativeVideoReportPoint(this, 3);
                }
            }
            reportStep++;
        }
    }

    /**
     * Once the video is ready, the spinner, details text and overlay are hidden and the countdown
     * ring is shown.
     */
    @Override
    public void videoPrepared() {
        findViewById(80012).setVisibility(View.GONE);
        findViewById(80011).setVisibility(View.GONE);
        findViewById(80009).setVisibility(View.GONE);
        findViewById(80010).setVisibility(View.VISIBLE);
    }

    /**
     * At the end, the overlay and details text return over the video. The ring becomes INVISIBLE,
     * so it keeps its space.
     */
    @Override
    public void videoCompleted() {
        findViewById(80011).setVisibility(View.VISIBLE);
        findViewById(80009).setVisibility(View.VISIBLE);
        findViewById(80010).setVisibility(View.INVISIBLE);
    }

    /**
     * Video size changes are ignored, so the video view keeps the size set in layout 3.
     */
    @Override
    public void videoSizeChanged(int width, int height) {
    }
}
