/*
 * Binds fragment_traffic_error in the same way: the StatusLayout root plus a header, a
 * RecyclerView and its SmartRefreshLayout are resolved once and held in final fields. Callers
 * either inflate, which builds the tree and then binds it, or call bind on a view already inflated
 * from this layout. The lookup order is cl_header, rv_errors, traffic_error_refresh, and the first
 * absent one stops binding with an exception.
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

public final class FragmentTrafficErrorBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvErrors;

  @NonNull
  public final SmartRefreshLayout trafficErrorRefresh;

  @NonNull
  public final StatusLayout trafficErrorsStatus;

  private FragmentTrafficErrorBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvErrors,
      @NonNull SmartRefreshLayout trafficErrorRefresh,
      @NonNull StatusLayout trafficErrorsStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvErrors = rvErrors;
    this.trafficErrorRefresh = trafficErrorRefresh;
    this.trafficErrorsStatus = trafficErrorsStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from it
    // without adding the view. The returned View is therefore the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_traffic_error, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficErrorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_errors;
      RecyclerView rvErrors = ViewBindings.findChildViewById(rootView, id);
      if (rvErrors == null) {
        break missingId;
      }

      id = R.id.traffic_error_refresh;
      SmartRefreshLayout trafficErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trafficErrorRefresh == null) {
        break missingId;
      }

      // The status field is the root itself, cast rather than searched, because child lookup never
      // matches the view it starts from.
      StatusLayout trafficErrorsStatus = (StatusLayout) rootView;

      return new FragmentTrafficErrorBinding((StatusLayout) rootView, clHeader, rvErrors,
          trafficErrorRefresh, trafficErrorsStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
