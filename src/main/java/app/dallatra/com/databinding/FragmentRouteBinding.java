/*
 * Binds the fragment_route layout to sixteen typed child fields plus its ConstraintLayout root.
 * Either inflate overload inflates fragment_route detached, attaches it to the parent only on
 * request, and then passes the root to bind. bind looks up the children in the order the fields
 * are declared and constructs the object only when every lookup succeeds. The first null lookup
 * ends the chain and becomes a NullPointerException naming that id. The fields are final and set
 * once, so a binding keeps pointing at the views of the root it was built from.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final AppCompatImageView ivRouteOverview;

  @NonNull
  public final LinearLayout llRouteFilter;

  @NonNull
  public final LinearLayout llRouteInfo;

  @NonNull
  public final LinearLayout llRouteShare;

  /**
   * Declared as ConstraintLayout, so the view with id ll_route_title must be a ConstraintLayout or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llRouteTitle;

  @NonNull
  public final LinearLayout routeBg;

  @NonNull
  public final SmartRefreshLayout routeRefresh;

  /**
   * Unlike in fragment_msg, this StatusLayout is a child found by id, not the layout root.
   */
  @NonNull
  public final StatusLayout routeStatus;

  @NonNull
  public final RecyclerView rvRoute;

  @NonNull
  public final AppCompatTextView tvRouteTitle;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTotalCount;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final AppCompatTextView tvType;

  private FragmentRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull AppCompatImageView ivRouteOverview,
      @NonNull LinearLayout llRouteFilter, @NonNull LinearLayout llRouteInfo,
      @NonNull LinearLayout llRouteShare, @NonNull ConstraintLayout llRouteTitle,
      @NonNull LinearLayout routeBg, @NonNull SmartRefreshLayout routeRefresh,
      @NonNull StatusLayout routeStatus, @NonNull RecyclerView rvRoute,
      @NonNull AppCompatTextView tvRouteTitle, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTotalCount, @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvTotalTime, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivRouteOverview = ivRouteOverview;
    this.llRouteFilter = llRouteFilter;
    this.llRouteInfo = llRouteInfo;
    this.llRouteShare = llRouteShare;
    this.llRouteTitle = llRouteTitle;
    this.routeBg = routeBg;
    this.routeRefresh = routeRefresh;
    this.routeStatus = routeStatus;
    this.rvRoute = rvRoute;
    this.tvRouteTitle = tvRouteTitle;
    this.tvShare = tvShare;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalTime = tvTotalTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root then has no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the fragment_route root; attaching in this call
    // would return parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    // A true flag requires a non-null parent, since addView is called on it with no guard.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id behind. For
    // example, if rv_route is absent, the chain stops after route_status succeeds and id holds
    // R.id.rv_route.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_route_overview;
      AppCompatImageView ivRouteOverview = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteOverview == null) {
        break missingId;
      }

      id = R.id.ll_route_filter;
      LinearLayout llRouteFilter = ViewBindings.findChildViewById(rootView, id);
      if (llRouteFilter == null) {
        break missingId;
      }

      id = R.id.ll_route_info;
      LinearLayout llRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRouteInfo == null) {
        break missingId;
      }

      id = R.id.ll_route_share;
      LinearLayout llRouteShare = ViewBindings.findChildViewById(rootView, id);
      if (llRouteShare == null) {
        break missingId;
      }

      id = R.id.ll_route_title;
      ConstraintLayout llRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRouteTitle == null) {
        break missingId;
      }

      id = R.id.route_bg;
      LinearLayout routeBg = ViewBindings.findChildViewById(rootView, id);
      if (routeBg == null) {
        break missingId;
      }

      id = R.id.route_refresh;
      // Any view under this id that is not a SmartRefreshLayout fails at the assignment with
      // ClassCastException, not at the null check.
      SmartRefreshLayout routeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (routeRefresh == null) {
        break missingId;
      }

      id = R.id.route_status;
      // Like every lookup here, this search is limited to descendants of rootView, so a matching
      // id elsewhere in the window is never found.
      StatusLayout routeStatus = ViewBindings.findChildViewById(rootView, id);
      if (routeStatus == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      AppCompatTextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups return non-null. The root cast is the last check, so
      // a wrong root type shows up only after all children were found.
      return new FragmentRouteBinding((ConstraintLayout) rootView, clHeader, ivRouteOverview,
          llRouteFilter, llRouteInfo, llRouteShare, llRouteTitle, routeBg, routeRefresh,
          routeStatus, rvRoute, tvRouteTitle, tvShare, tvTotalCount, tvTotalDistance, tvTotalTime,
          tvType);
    }
    // Reached only through a break. id then names the lookup that returned null and is turned into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
