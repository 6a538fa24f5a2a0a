/*
 * Binds the dialog_coupon_picker layout: a LinearLayout root holding four looked-up views, among
 * them a ScrollView and a LinearLayout container. Creation always passes through bind, whether it
 * starts from inflate or from an existing view. So every instance carries four non-null view
 * references, or it is never built.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogCouponPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponChoices;

  @NonNull
  public final ImageButton couponClose;

  @NonNull
  public final ScrollView couponScroll;

  @NonNull
  public final TextView couponTip;

  private DialogCouponPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout couponChoices, @NonNull ImageButton couponClose,
      @NonNull ScrollView couponScroll, @NonNull TextView couponTip) {
    this.rootView = rootView;
    this.couponChoices = couponChoices;
    this.couponClose = couponClose;
    this.couponScroll = couponScroll;
    this.couponTip = couponTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the root is added
    // afterwards with addView, so a null parent in that case ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_coupon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The first view not found ends the block early. Example: with coupon_choices and coupon_close
    // present but coupon_scroll absent, coupon_tip is never searched and the error names
    // coupon_scroll.
    missingId: {
      id = R.id.coupon_choices;
      LinearLayout couponChoices = ViewBindings.findChildViewById(rootView, id);
      if (couponChoices == null) {
        break missingId;
      }

      id = R.id.coupon_close;
      ImageButton couponClose = ViewBindings.findChildViewById(rootView, id);
      if (couponClose == null) {
        break missingId;
      }

      id = R.id.coupon_scroll;
      ScrollView couponScroll = ViewBindings.findChildViewById(rootView, id);
      if (couponScroll == null) {
        break missingId;
      }

      id = R.id.coupon_tip;
      TextView couponTip = ViewBindings.findChildViewById(rootView, id);
      if (couponTip == null) {
        break missingId;
      }

      return new DialogCouponPickerBinding((LinearLayout) rootView, couponChoices, couponClose,
          couponScroll, couponTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
