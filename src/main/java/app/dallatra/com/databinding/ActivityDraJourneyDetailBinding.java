/*
 * Binds activity_dra_journey_detail: under a ConstraintLayout root it finds a FrameLayout, a
 * MagicIndicator, a SmartRefreshLayout, the app's DRARouteView and a ViewPager. inflate builds the
 * tree and hands it to bind, which checks the five ids in order and creates the binding only when
 * all resolve. The first id that does not resolve is reported by resource name in a
 * NullPointerException. The fields are final, so the same views stay bound for the binding's
 * lifetime.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.dallatra.com.R;

import app.dallatra.com.widget.DRARouteView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the 5 views of R.layout.activity_dra_journey_detail under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraJourneyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final DRARouteView routeView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDraJourneyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout
      flLoading, @NonNull MagicIndicator magicIndicator, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull DRARouteView routeView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.routeView = routeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraJourneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraJourneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dra_journey_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraJourneyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order matters for the error: with both fl_loading and view_pager absent, the first check
    // breaks and the message names fl_loading.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.route_view;
      // The found view must be a DRARouteView. The type is inferred from this variable, so a view
      // of another class under route_view fails with ClassCastException rather than a missing-view
      // error.
      DRARouteView routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDraJourneyDetailBinding((ConstraintLayout) rootView, flLoading,
          magicIndicator, refreshLayout, routeView, viewPager);
    }
    // getResourceName turns the int id into package:type/entry text, so the message names the id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
