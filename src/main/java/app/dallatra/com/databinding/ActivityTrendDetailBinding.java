/*
 * Wraps the activity_trend_detail layout and exposes a ClassicsHeader, a SmartRefreshLayout, a
 * StatusLayout and a RecyclerView below a ConstraintLayout root. inflate passes the inflated root
 * to bind. bind looks the four ids up in order and either returns a binding with every reference
 * set or throws a NullPointerException naming the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityTrendDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout routeRefresh;

  @NonNull
  public final StatusLayout routeStatus;

  @NonNull
  public final RecyclerView rvRoute;

  private ActivityTrendDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull SmartRefreshLayout routeRefresh,
      @NonNull StatusLayout routeStatus, @NonNull RecyclerView rvRoute) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.routeRefresh = routeRefresh;
    this.routeStatus = routeStatus;
    this.rvRoute = rvRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, reaches bind. Attachment, which
    // needs a non-null parent, follows only when requested.
    View root = inflater.inflate(R.layout.activity_trend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrendDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run cl_header, route_refresh, route_status, rv_route. A failure stops at the first
    // null, so later views are not searched and only that id is reported.
    missingId: {
      id = R.id.cl_header;
      // findChildViewById searches below the root, so the header is found even when it is nested
      // inside another child rather than directly under the root.
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.route_refresh;
      SmartRefreshLayout routeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (routeRefresh == null) {
        break missingId;
      }

      id = R.id.route_status;
      // A view with this id that is not a StatusLayout makes the assignment throw
      // ClassCastException rather than yield null.
      StatusLayout routeStatus = ViewBindings.findChildViewById(rootView, id);
      if (routeStatus == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. All four children are non-null at this
      // point.
      return new ActivityTrendDetailBinding((ConstraintLayout) rootView, clHeader, routeRefresh,
          routeStatus, rvRoute);
    }
    // With rv_route absent, the exception message ends with ":id/rv_route".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
