/*
 * Wraps the inflated dialog_coupon layout, a FrameLayout root plus five child views, in one holder
 * whose fields are all final and non-null. The one-argument inflate defers to the three-argument
 * form with no parent. That form inflates, optionally attaches, and passes the root to bind for
 * lookup.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnUse;

  @NonNull
  public final AppCompatImageView couponBackground;

  @NonNull
  public final FrameLayout couponCard;

  @NonNull
  public final LinearLayout couponContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Only bind calls this, after checking each of the five views.
   */
  private DialogCouponBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnUse,
      @NonNull AppCompatImageView couponBackground, @NonNull FrameLayout couponCard,
      @NonNull LinearLayout couponContent, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.couponBackground = couponBackground;
    this.couponCard = couponCard;
    this.couponContent = couponContent;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout parameters for the root, so the
    // root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the listed order and stop at the first null. id is reassigned before every
    // lookup, so the code after the block always reports the right view. Example: btn_use and
    // coupon_background are found and coupon_card is absent, so the message names coupon_card.
    missingId: {
      id = R.id.btn_use;
      AppCompatImageView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.coupon_background;
      AppCompatImageView couponBackground = ViewBindings.findChildViewById(rootView, id);
      if (couponBackground == null) {
        break missingId;
      }

      id = R.id.coupon_card;
      FrameLayout couponCard = ViewBindings.findChildViewById(rootView, id);
      if (couponCard == null) {
        break missingId;
      }

      id = R.id.coupon_content;
      LinearLayout couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here.
      return new DialogCouponBinding((FrameLayout) rootView, btnUse, couponBackground, couponCard,
          couponContent, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
