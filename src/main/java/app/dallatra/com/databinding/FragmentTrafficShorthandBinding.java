/*
 * Binds fragment_traffic_shorthand: a StatusLayout root wrapping a SmartRefreshLayout with a
 * ClassicsHeader and a RecyclerView. inflate turns the layout into views. bind then checks
 * cl_header, rv_traffic_detail and traffic_detail_refresh in that order and throws on the first
 * absent id. The root is reachable both through getRoot and through trafficShorthandStatus.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentTrafficShorthandBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvTrafficDetail;

  @NonNull
  public final SmartRefreshLayout trafficDetailRefresh;

  /**
   * Refers to the same StatusLayout that getRoot returns.
   */
  @NonNull
  public final StatusLayout trafficShorthandStatus;

  private FragmentTrafficShorthandBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvTrafficDetail,
      @NonNull SmartRefreshLayout trafficDetailRefresh,
      @NonNull StatusLayout trafficShorthandStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvTrafficDetail = rvTrafficDetail;
    this.trafficDetailRefresh = trafficDetailRefresh;
    this.trafficShorthandStatus = trafficShorthandStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back because attachToRoot is false; passing true would return parent
    // instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_traffic_shorthand, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficShorthandBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    // Each failing check jumps past the return to the throw below, with id still holding the id
    // just tried. If only traffic_detail_refresh is missing, the first two lookups succeed and the
    // exception names traffic_detail_refresh.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_traffic_detail;
      RecyclerView rvTrafficDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrafficDetail == null) {
        break missingId;
      }

      id = R.id.traffic_detail_refresh;
      SmartRefreshLayout trafficDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trafficDetailRefresh == null) {
        break missingId;
      }

      // Taken from rootView by a cast, since the lookups search only its descendants.
      StatusLayout trafficShorthandStatus = (StatusLayout) rootView;

      return new FragmentTrafficShorthandBinding((StatusLayout) rootView, clHeader, rvTrafficDetail,
          trafficDetailRefresh, trafficShorthandStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
