/*
 * Gives typed access to the views of the item_coupon_prize layout. It has the same
 * inflate-then-bind flow as the choice item, but holds a coupon_action TextView where that item
 * holds a check image. Either inflate overload ends in bind, which finds seven children by id in a
 * set order. It throws a NullPointerException naming the first id it cannot find, so a layout edit
 * that drops or renames one of these ids fails here rather than later. The root must be a
 * LinearLayout.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemCouponPrizeBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; all public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponAction;

  @NonNull
  public final FrameLayout couponActionArea;

  @NonNull
  public final TextView couponDate;

  @NonNull
  public final TextView couponExpiry;

  @NonNull
  public final TextView couponFallback;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView couponName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemCouponPrizeBinding(@NonNull LinearLayout rootView, @NonNull TextView couponAction,
      @NonNull FrameLayout couponActionArea, @NonNull TextView couponDate,
      @NonNull TextView couponExpiry, @NonNull TextView couponFallback,
      @NonNull ImageView couponImage, @NonNull TextView couponName) {
    this.rootView = rootView;
    this.couponAction = couponAction;
    this.couponActionArea = couponActionArea;
    this.couponDate = couponDate;
    this.couponExpiry = couponExpiry;
    this.couponFallback = couponFallback;
    this.couponImage = couponImage;
    this.couponName = couponName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, leaving the root free-standing.
   */
  @NonNull
  public static ItemCouponPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens only through the explicit addView.
    // Passing parent still lets the inflater build layout params for it. parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_coupon_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView; on success every field of the returned binding is
   * non-null.
   */
  @NonNull
  public static ItemCouponPrizeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id pointing at that
    // view. If coupon_action itself is missing, id is R.id.coupon_action and none of the other six
    // lookups happen.
    missingId: {
      id = R.id.coupon_action;
      TextView couponAction = ViewBindings.findChildViewById(rootView, id);
      if (couponAction == null) {
        break missingId;
      }

      id = R.id.coupon_action_area;
      FrameLayout couponActionArea = ViewBindings.findChildViewById(rootView, id);
      if (couponActionArea == null) {
        break missingId;
      }

      id = R.id.coupon_date;
      TextView couponDate = ViewBindings.findChildViewById(rootView, id);
      if (couponDate == null) {
        break missingId;
      }

      id = R.id.coupon_expiry;
      TextView couponExpiry = ViewBindings.findChildViewById(rootView, id);
      if (couponExpiry == null) {
        break missingId;
      }

      id = R.id.coupon_fallback;
      TextView couponFallback = ViewBindings.findChildViewById(rootView, id);
      if (couponFallback == null) {
        break missingId;
      }

      id = R.id.coupon_image;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      // All seven views were found. Casting the root to LinearLayout throws ClassCastException for
      // any other root type.
      return new ItemCouponPrizeBinding((LinearLayout) rootView, couponAction, couponActionArea,
          couponDate, couponExpiry, couponFallback, couponImage, couponName);
    }
    // Reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
