/*
 * Gives typed access to the item_route_driver_info layout: a ConstraintLayout root with a
 * LinearLayout and three text views. Either inflate overload builds the tree and passes the root
 * to bind, which finds each child by id in a fixed order. Only when all four are found does bind
 * build an immutable holder; otherwise it throws a NullPointerException naming the first child
 * missing.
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

public final class ItemRouteDriverInfoBinding implements ViewBinding {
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

  /**
   * Private, and called only from bind after every lookup succeeds, so each public field is
   * non-null for the life of the binding.
   */
  private ItemRouteDriverInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRouteDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root keeps no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; when attachToParent is true it is added with
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_route_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteDriverInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so at a break it holds the id of the view that was not
    // found. E.g. with ll_route_info and tv_total_count present but tv_total_distance missing, id
    // is tv_total_distance and tv_total_time is not searched.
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

      // The root is cast rather than looked up; a root of another class throws ClassCastException
      // here, after all four lookups succeed.
      return new ItemRouteDriverInfoBinding((ConstraintLayout) rootView, llRouteInfo, tvTotalCount,
          tvTotalDistance, tvTotalTime);
    }
    // Converts the failed id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
