/*
 * Binds activity_dra_journey_list, whose ConstraintLayout root holds a StatusLayout, a
 * SmartRefreshLayout and a RecyclerView. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds the three children by id in a fixed order and returns a binding only
 * when all are found; otherwise it throws NullPointerException with the first missing id's
 * resource name.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrino.coach.widget.status.StatusLayout;

/**
 * Holds the 3 views of R.layout.activity_dra_journey_list under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraJourneyListBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root itself is never looked up by id, only cast, so a root of another
   * class fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout draRecordStatus;

  @NonNull
  public final SmartRefreshLayout routeRefresh;

  @NonNull
  public final RecyclerView rvRoute;

  private ActivityDraJourneyListBinding(@NonNull ConstraintLayout rootView, @NonNull StatusLayout
      draRecordStatus, @NonNull SmartRefreshLayout routeRefresh, @NonNull RecyclerView rvRoute) {
    this.rootView = rootView;
    this.draRecordStatus = draRecordStatus;
    this.routeRefresh = routeRefresh;
    this.rvRoute = rvRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraJourneyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraJourneyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the addView below attaches
    // the root, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_dra_journey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraJourneyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was absent.
    // For example, with dra_record_status found and route_refresh missing, the message names
    // route_refresh.
    missingId: {
      id = R.id.dra_record_status;
      StatusLayout draRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (draRecordStatus == null) {
        break missingId;
      }

      id = R.id.route_refresh;
      SmartRefreshLayout routeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (routeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      return new ActivityDraJourneyListBinding((ConstraintLayout) rootView, draRecordStatus,
          routeRefresh, rvRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
