/*
 * Gives typed access to the views of the item_coupon_choice layout, so callers need no id lookups
 * of their own. Both inflate overloads inflate the layout and then hand the root to bind; a caller
 * that already has an inflated root can call bind directly. bind looks up seven child views by id
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that id. Only when all of them are found does it build the immutable binding, casting the
 * root to LinearLayout.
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

public final class ItemCouponChoiceBinding implements ViewBinding {
  /**
   * Top view of the layout; every public view field below was found beneath it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout couponActionArea;

  @NonNull
  public final ImageView couponCheck;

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
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private ItemCouponChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout couponActionArea, @NonNull ImageView couponCheck,
      @NonNull TextView couponDate, @NonNull TextView couponExpiry,
      @NonNull TextView couponFallback, @NonNull ImageView couponImage,
      @NonNull TextView couponName) {
    this.rootView = rootView;
    this.couponActionArea = couponActionArea;
    this.couponCheck = couponCheck;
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
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ItemCouponChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so attaching happens only through the addView below, while the
    // parent still supplies the root's layout params. When attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_coupon_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView contains every required child and wraps them in a binding, failing fast
   * if any is absent.
   */
  @NonNull
  public static ItemCouponChoiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id still holding the view that was
    // not found. For example, if coupon_date is absent, the action-area and check lookups succeed,
    // id is left at R.id.coupon_date, and the later lookups never run.
    missingId: {
      id = R.id.coupon_action_area;
      FrameLayout couponActionArea = ViewBindings.findChildViewById(rootView, id);
      if (couponActionArea == null) {
        break missingId;
      }

      id = R.id.coupon_check;
      ImageView couponCheck = ViewBindings.findChildViewById(rootView, id);
      if (couponCheck == null) {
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

      // Reached only when all seven lookups returned a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemCouponChoiceBinding((LinearLayout) rootView, couponActionArea, couponCheck,
          couponDate, couponExpiry, couponFallback, couponImage, couponName);
    }
    // Converts the numeric id into its full resource name, in the form package:id/name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
