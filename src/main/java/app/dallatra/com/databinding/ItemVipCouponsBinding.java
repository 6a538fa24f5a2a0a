/*
 * Binds a LinearLayout item in which the root view also serves as the btnCoupons field, plus one
 * TextView found by id. inflate creates the view and passes it to bind. bind fills both fields
 * from the root and its single lookup, and throws if coupon_summary is missing.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemVipCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCoupons;

  @NonNull
  public final TextView couponSummary;

  private ItemVipCouponsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCoupons,
      @NonNull TextView couponSummary) {
    this.rootView = rootView;
    this.btnCoupons = btnCoupons;
    this.couponSummary = couponSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCouponsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // The root is the view exposed as btnCoupons, so it is taken by cast rather than searched
      // for. findChildViewById looks only at the root's descendants and would not return the root
      // itself. rootView and btnCoupons therefore refer to the same object, and a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout btnCoupons = (LinearLayout) rootView;

      id = R.id.coupon_summary;
      TextView couponSummary = ViewBindings.findChildViewById(rootView, id);
      if (couponSummary == null) {
        break missingId;
      }

      // The same root is cast a second time for the private rootView field, so getRoot and
      // btnCoupons return one view.
      return new ItemVipCouponsBinding((LinearLayout) rootView, btnCoupons, couponSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
