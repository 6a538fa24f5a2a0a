/*
 * Fills a coupon card view from an ad's coupon info and a layout style, then shows it. bind()
 * reads type, value and threshold from the ad material and turns them into amount parts through
 * CouponAmountFormatter and into description and footer text from string resources. It passes
 * these to helpers that set or hide each text view, size the descriptions per style and, for
 * vertical styles, re-anchor them inside the description block. The helpers skip views they cannot
 * find, so a card layout can lack some of them. bind() returns true only after the card is made
 * visible; a thrown error hides the card and returns false.
 */
package com.zenvero.advista.mob.view.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.evvitra.ad.inland.util.AdData2;
import cn.evvitra.ad.inland.util.AdDataUtil;
import cn.evvitra.ad.inland.util.AdMaterial;

import com.zenvero.advista.R;
import com.zenvero.advista.log.Logger2;

public final class CouponCardBinder {

    /**
     * Returns false without touching the card when an argument is null, the ad reports no coupon,
     * the context is null, or neither amount nor description has text; e.g. an unknown type such
     * as 0 leaves both empty. Only a thrown error hides the card.
     */
    public static boolean bind(View couponCardView, AdData2 displayedAd, CouponCardStyle style) {
        if (couponCardView == null || displayedAd == null || !displayedAd.hasCoupon() || style == null) {
            return false;
        }

        try {
            int type = getCouponInfoType(displayedAd);
            int value = getCouponInfoValue(displayedAd);
            int threshold = getCouponInfoThreshold(displayedAd);
            Context context = couponCardView.getContext();
            if (context == null) {
                return false;
            }

            CouponAmountFormatter.AmountText amount = CouponAmountFormatter.buildAmount(type, value);
            String desc = getCouponPrimaryDescription(context, type, value, threshold);
            String subDesc = getCouponSubDescription(context, type, threshold);
            String footer = getCouponFooterText(context, style.getFooterMode());

            if (TextUtils.isEmpty(amount.value) && TextUtils.isEmpty(desc)) {
                return false;
            }

            bindAmount(couponCardView, amount);

            TextView descView = couponCardView.findViewById(R.id.advista_tv_coupon_desc);
            TextView subDescView = couponCardView.findViewById(R.id.advista_tv_coupon_sub_desc);
            // Small horizontal cards show only the main description, so the sub-description view
            // is hidden and sizes are picked as if there were none.
            if (style.getSize() == CouponCardSize.SMALL && style.isHorizontal()) {
                if (subDescView != null) {
                    subDescView.setVisibility(View.GONE);
                }
                setTextOrHide(descView, desc);
                applyDescTextSize(descView, null, style, false);
            } else {
                setTextOrHide(descView, desc);
                setTextOrHide(subDescView, subDesc);
                boolean hasSubDesc = !TextUtils.isEmpty(subDesc);
                applyDescTextSize(descView, subDescView, style, hasSubDesc);
                // Called for every other style; it returns at once for non-vertical ones.
                applyVerticalDescConstraints(couponCardView, style, hasSubDesc);
            }
            setTextOrHide(couponCardView.findViewById(R.id.advista_tv_coupon_footer), footer);
            // The card is made visible only after all parts are bound; a failure midway reaches
            // the catch below, which hides it instead.
            couponCardView.setVisibility(View.VISIBLE);
            return true;
        } catch (Throwable e) {
            Logger2.error("CouponCardBinder.bind", e);
            // Hiding is guarded separately so a second failure is logged instead of escaping
            // bind().
            try {
                couponCardView.setVisibility(View.GONE);
            } catch (Throwable hideError) {
                Logger2.error("CouponViewHelper.hideSafely", hideError);
            }
            return false;
        }
    }

    /**
     * Returns 0 when the material, its ad item or the coupon info is missing or reading them
     * throws; 0 matches no coupon type, so bind() then returns false.
     */
    private static int getCouponInfoType(AdData2 displayedAd) {
        try {
            AdMaterial material = displayedAd.material;
            AdMaterial.AdItem item = material != null ? AdDataUtil.getAdItem(material) : null;
            AdMaterial.AdItem.CouponInfo couponInfo = item != null ? item.couponInfo : null;
            return couponInfo != null ? couponInfo.type : 0;
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getCouponInfoType", e);
            return 0;
        }
    }

    /**
     * A missing value reads as 0, which formatCents shows as 0 for types 1 and 2 and which leaves
     * the type 3 amount empty.
     */
    private static int getCouponInfoValue(AdData2 displayedAd) {
        try {
            AdMaterial material = displayedAd.material;
            AdMaterial.AdItem item = material != null ? AdDataUtil.getAdItem(material) : null;
            AdMaterial.AdItem.CouponInfo couponInfo = item != null ? item.couponInfo : null;
            return couponInfo != null ? couponInfo.value : 0;
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getCouponInfoValue", e);
            return 0;
        }
    }

    /**
     * Threshold is in cents like the value; 0 shows as 0 in the type 2 text and suppresses the
     * type 3 sub-description.
     */
    private static int getCouponInfoThreshold(AdData2 displayedAd) {
        try {
            AdMaterial material = displayedAd.material;
            AdMaterial.AdItem item = material != null ? AdDataUtil.getAdItem(material) : null;
            AdMaterial.AdItem.CouponInfo couponInfo = item != null ? item.couponInfo : null;
            return couponInfo != null ? couponInfo.threshold : 0;
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getCouponInfoThreshold", e);
            return 0;
        }
    }

    /**
     * Type 2 fills the resource with threshold and value as yuan, e.g. threshold 10000 and value
     * 1500 give 100 and 15; types 1 and 3 use fixed strings; other types or a lookup failure give
     * an empty string.
     */
    private static String getCouponPrimaryDescription(Context context, int couponType, int value, int threshold) {
        try {
            switch (couponType) {
                case 1:
                    return context.getString(R.string.advista_coupon_desc_no_threshold);
                case 2:
                    return context.getString(
                            R.string.advista_coupon_desc_full_reduction,
                            CouponAmountFormatter.formatCents(threshold),
                            CouponAmountFormatter.formatCents(value));
                case 3:
                    return context.getString(R.string.advista_coupon_desc_discount);
                default:
                    break;
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    private static String getCouponSubDescription(Context context, int couponType, int threshold) {
        try {
            // Only discount coupons with a positive threshold get a second line, e.g. threshold
            // 5000 is shown as 50.
            if (couponType == 3 && threshold > 0) {
                return context.getString(
                        R.string.advista_coupon_desc_threshold_available,
                        CouponAmountFormatter.formatCents(threshold));
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    private static String getCouponFooterText(Context context, CouponCardFooterMode footerMode) {
        try {
            // A null footer mode yields empty text, which hides the footer view; any mode other
            // than MULTI_LINE uses the single-line string.
            if (footerMode == null) {
                return "";
            }
            return footerMode == CouponCardFooterMode.MULTI_LINE
                    ? context.getString(R.string.advista_coupon_footer_multi)
                    : context.getString(R.string.advista_coupon_footer_single);
        } catch (Throwable ignored) {
            return "";
        }
    }

    public static void bindAmount(View couponCardView, CouponAmountFormatter.AmountText amount) {
        TextView symbolView = couponCardView.findViewById(R.id.advista_tv_coupon_amount_symbol);
        TextView valueView = couponCardView.findViewById(R.id.advista_tv_coupon_amount_value);
        TextView suffixView = couponCardView.findViewById(R.id.advista_tv_coupon_amount_suffix);

        // Without the value view nothing is bound, and the symbol and suffix views keep whatever
        // state they had.
        if (valueView == null) {
            return;
        }

        // Empty parts hide their view, so discounts hide the ¥ symbol and cash coupons hide the
        // suffix.
        setTextOrHide(valueView, amount.value);
        setTextOrHide(symbolView, amount.symbol);
        setTextOrHide(suffixView, amount.suffix);
    }

    public static void applyDescTextSize(TextView descView, TextView subDescView, CouponCardStyle style, boolean hasSubDesc) {
        if (descView == null || style == null) {
            return;
        }

        // The stacked size table applies only when a sub-description exists and the style is
        // vertical; otherwise the single-block table is used.
        boolean verticalBlock = hasSubDesc && style.isVertical();
        float descSize;
        // Sizes are in sp; e.g. VERTICAL_SMALL uses 9 and 6 when stacked but 11 and 7 when not,
        // and unlisted styles fall back to 12 for the description.
        if (verticalBlock) {
            switch (style) {
                case VERTICAL_BIG:
                    descSize = 16f;
                    break;

                case VERTICAL_SMALL:
                    descSize = 9f;
                    break;

                case HORIZONTAL_BOTTOM:
                    descSize = 20f;
                    break;

                case HORIZONTAL_MID:
                    descSize = 17f;
                    break;
                case HORIZONTAL_BIG:
                    descSize = 20f;
                    break;
                case HORIZONTAL_SMALL:
                    descSize = 10f;
                    break;
                default:
                    descSize = 12f;
                    break;
            }
        } else {
            switch (style) {
                case VERTICAL_BIG:
                case HORIZONTAL_BOTTOM:
                    descSize = 20f;
                    break;

                case VERTICAL_SMALL:
                    descSize = 11f;
                    break;
                case HORIZONTAL_MID:
                    descSize = 17f;
                    break;
                case HORIZONTAL_BIG:
                    descSize = 20f;
                    break;
                case HORIZONTAL_SMALL:
                    descSize = 10f;
                    break;
                default:
                    descSize = 12f;
                    break;
            }
        }

        float subDescSize;
        if (verticalBlock) {
            switch (style) {
                case VERTICAL_BIG:
                    subDescSize = 11f;
                    break;
                case VERTICAL_SMALL:
                    subDescSize = 6f;
                    break;
                case HORIZONTAL_BOTTOM:
                    subDescSize = 12f;
                    break;
                case HORIZONTAL_MID:
                    subDescSize = 8f;
                    break;
                case HORIZONTAL_BIG:
                    subDescSize = 10f;
                    break;
                default:
                    subDescSize = 0f;
                    break;
            }
        } else {
            switch (style) {
                case VERTICAL_BIG:
                case HORIZONTAL_BOTTOM:
                    subDescSize = 12f;
                    break;
                case VERTICAL_SMALL:
                    subDescSize = 7f;
                    break;
                case HORIZONTAL_MID:
                    subDescSize = 8f;
                    break;
                case HORIZONTAL_BIG:
                    subDescSize = 10f;
                    break;
                default:
                    subDescSize = 0f;
                    break;
            }
        }
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, descSize);
        // Styles mapped to 0 leave the sub-description's text size unchanged.
        if (subDescView != null && subDescSize > 0f) {
            subDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, subDescSize);
        }
    }

    public static void applyVerticalDescConstraints(View couponCardView, CouponCardStyle style, boolean hasSubDesc) {
        // Only vertical styles whose description block is a ConstraintLayout are re-anchored; any
        // failure while editing constraints is logged.
        if (couponCardView == null || style == null || !style.isVertical()) {
            return;
        }

        View descBlock = couponCardView.findViewById(R.id.advista_ll_coupon_desc_block);
        if (!(descBlock instanceof ConstraintLayout)) {
            return;
        }

        ConstraintLayout layout = (ConstraintLayout) descBlock;
        TextView descView = couponCardView.findViewById(R.id.advista_tv_coupon_desc);
        TextView subDescView = couponCardView.findViewById(R.id.advista_tv_coupon_sub_desc);
        if (descView == null) {
            return;
        }

        try {
            ConstraintSet set = new ConstraintSet();
            // Cloning starts from the block's current constraints, so after applyTo only the edges
            // changed here differ.
            set.clone(layout);

            int descId = R.id.advista_tv_coupon_desc;
            int subDescId = R.id.advista_tv_coupon_sub_desc;

            // Margins are zeroed so the anchors below alone decide the vertical placement.
            set.setMargin(descId, ConstraintSet.TOP, 0);
            set.setMargin(descId, ConstraintSet.BOTTOM, 0);
            if (subDescView != null) {
                set.setMargin(subDescId, ConstraintSet.TOP, 0);
                set.setMargin(subDescId, ConstraintSet.BOTTOM, 0);
            }

            // With two lines, the description sticks to the top and the sub-description to the
            // bottom; clearing the opposite edges stops either from being pulled toward the
            // centre.
            if (hasSubDesc && subDescView != null) {
                set.connect(descId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(descId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(descId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.clear(descId, ConstraintSet.BOTTOM);
                set.setVerticalBias(descId, 0f);

                set.connect(subDescId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                set.connect(subDescId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(subDescId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.clear(subDescId, ConstraintSet.TOP);
            } else {
                // A single description is tied to both top and bottom with bias 0.5, which centres
                // it vertically.
                set.connect(descId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(descId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                set.connect(descId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(descId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.setVerticalBias(descId, 0.5f);
            }

            set.applyTo(layout);
        } catch (Throwable e) {
            Logger2.error("CouponCardBinder.applyVerticalDescBlockConstraints", e);
        }
    }

    /**
     * Null or empty text hides the view without clearing its old text; non-empty text is set and
     * made visible, undoing an earlier hide.
     */
    public static void setTextOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Logger2.error("CouponCardBinder.setTextOrHide", e);
        }
    }
}
