/*
 * Wraps the item_circle_core_driver_info layout in typed fields: a LinearLayout and three
 * AppCompatTextViews named for a total count, distance and time. The inflate overloads produce the
 * tree and hand it to bind. bind resolves the four children in a fixed order and throws on the
 * first one missing. The root is taken as a ConstraintLayout by casting, with no id lookup.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemCircleCoreDriverInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRouteInfo;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  private ItemCircleCoreDriverInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRouteInfo, @NonNull AppCompatTextView tvTotalCount,
      @NonNull AppCompatTextView tvTotalDistance, @NonNull AppCompatTextView tvTotalTime) {
    this.rootView = rootView;
    this.llRouteInfo = llRouteInfo;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCoreDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCoreDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params and the attach is done manually afterwards; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_circle_core_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCoreDriverInfoBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // Lookups run in the order ll_route_info, tv_total_count, tv_total_distance, tv_total_time. If
    // tv_total_count is absent, for example, id still holds R.id.tv_total_count at the break, and
    // the two time and distance lookups never run.
    missingId: {
      id = R.id.ll_route_info;
      LinearLayout llRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRouteInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      AppCompatTextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, and the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ItemCircleCoreDriverInfoBinding((ConstraintLayout) rootView, llRouteInfo,
          tvTotalCount, tvTotalDistance, tvTotalTime);
    }
    // getResourceName turns the int id into its full resource name, such as
    // package:id/tv_total_time, so the message shows which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
