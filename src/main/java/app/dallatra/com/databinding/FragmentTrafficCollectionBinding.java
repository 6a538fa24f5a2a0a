/*
 * Binds fragment_traffic_collection: the StatusLayout root, a ClassicsHeader, a RecyclerView and a
 * SmartRefreshLayout become final fields. inflate creates the tree without attaching it, adds it
 * to a parent if asked, then calls bind. bind resolves each child by id in a fixed order and
 * throws a NullPointerException naming the first one not found. The root is exposed twice, through
 * getRoot and through trafficCollectionStatus.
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

public final class FragmentTrafficCollectionBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final SmartRefreshLayout trafficCollectionRefresh;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final StatusLayout trafficCollectionStatus;

  private FragmentTrafficCollectionBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvCollect,
      @NonNull SmartRefreshLayout trafficCollectionRefresh,
      @NonNull StatusLayout trafficCollectionStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvCollect = rvCollect;
    this.trafficCollectionRefresh = trafficCollectionRefresh;
    this.trafficCollectionStatus = trafficCollectionStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_traffic_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficCollectionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if cl_header and rv_collect resolve but traffic_collection_refresh does not,
    // the message ends with that resource's name.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.traffic_collection_refresh;
      SmartRefreshLayout trafficCollectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trafficCollectionRefresh == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root itself is obtained by a cast,
      // which requires the layout root to be a StatusLayout.
      StatusLayout trafficCollectionStatus = (StatusLayout) rootView;

      return new FragmentTrafficCollectionBinding((StatusLayout) rootView, clHeader, rvCollect,
          trafficCollectionRefresh, trafficCollectionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
