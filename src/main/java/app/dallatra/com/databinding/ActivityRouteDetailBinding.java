/*
 * Holds the inflated activity_route_detail layout and a final reference to each required child
 * view, so callers reach those views as fields instead of looking them up again. Both inflate
 * overloads inflate the layout resource and hand the resulting root to bind. bind looks up every
 * child by ID and calls the private constructor only when all of them are found. A missing child
 * stops the lookup at that point and raises a NullPointerException naming its resource ID. The
 * root view is stored twice, as rootView and as rootCoordinator, so getRoot and rootCoordinator
 * return the same object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.dallatra.com.R;

import com.amap.api.maps.MapView;
import com.solrino.coach.widget.RouteView;
import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;

public final class ActivityRouteDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to CoordinatorLayout
   * for callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShadowLayout bottomSheet;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final MapView mapView;

  /**
   * Not found by ID: bind fills it by casting the root view itself, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final RouteView routeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRouteDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShadowLayout bottomSheet, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout flBack, @NonNull AppCompatImageView ivDel,
      @NonNull AppCompatImageView ivShare, @NonNull MapView mapView,
      @NonNull CoordinatorLayout rootCoordinator, @NonNull RouteView routeView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clTop = clTop;
    this.flBack = flBack;
    this.ivDel = ivDel;
    this.ivShare = ivShare;
    this.mapView = mapView;
    this.rootCoordinator = rootCoordinator;
    this.routeView = routeView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached to anything nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is always false; attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_route_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set to the
    // ID that failed; for example, if bottom_sheet and cl_top are found but fl_back is not, id
    // holds R.id.fl_back when the block exits and the message names fl_back.
    missingId: {
      id = R.id.bottom_sheet;
      ShadowLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This cast runs before route_view is checked, so a root that is not a CoordinatorLayout
      // fails here with a ClassCastException rather than the missing-view message.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.route_view;
      RouteView routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine ID lookups have returned non-null views.
      return new ActivityRouteDetailBinding((CoordinatorLayout) rootView, bottomSheet, clTop,
          flBack, ivDel, ivShare, mapView, rootCoordinator, routeView, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name, which is more useful in
    // the exception message than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
