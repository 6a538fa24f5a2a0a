/*
 * Binds the activity_traffic_rulers layout, whose StatusLayout root contains a SmartRefreshLayout,
 * a ClassicsHeader and a RecyclerView. inflate leads into bind, which finds the three children by
 * id, reuses the root as trafficRulersStatus and returns the holder. The first child not found is
 * named in a NullPointerException.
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

public final class ActivityTrafficRulersBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvTrafficRulers;

  @NonNull
  public final SmartRefreshLayout trafficRulersRefresh;

  /**
   * The same object as rootView, exposed under its own name while getRoot also returns it.
   */
  @NonNull
  public final StatusLayout trafficRulersStatus;

  private ActivityTrafficRulersBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvTrafficRulers,
      @NonNull SmartRefreshLayout trafficRulersRefresh, @NonNull StatusLayout trafficRulersStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvTrafficRulers = rvTrafficRulers;
    this.trafficRulersRefresh = trafficRulersRefresh;
    this.trafficRulersStatus = trafficRulersStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficRulersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficRulersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment is done separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_traffic_rulers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficRulersBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Lookups go cl_header, rv_traffic_rulers, traffic_rulers_refresh. For example, with the
    // header present and the list missing, the block breaks on the second step and the refresh
    // layout is never searched.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_traffic_rulers;
      RecyclerView rvTrafficRulers = ViewBindings.findChildViewById(rootView, id);
      if (rvTrafficRulers == null) {
        break missingId;
      }

      id = R.id.traffic_rulers_refresh;
      SmartRefreshLayout trafficRulersRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trafficRulersRefresh == null) {
        break missingId;
      }

      // No id lookup is done here, since findChildViewById never returns the root itself. The cast
      // throws ClassCastException if the root is not a StatusLayout.
      StatusLayout trafficRulersStatus = (StatusLayout) rootView;

      return new ActivityTrafficRulersBinding((StatusLayout) rootView, clHeader, rvTrafficRulers,
          trafficRulersRefresh, trafficRulersStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
