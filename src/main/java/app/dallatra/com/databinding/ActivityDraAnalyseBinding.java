/*
 * Binds the analysis screen layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind looks up a status layout, a pull-to-refresh container and a list by id, failing at
 * once if one is absent. Callers then reach the views through the fields and the root through
 * getRoot.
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
 * Holds the 3 views of R.layout.activity_dra_analyse under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout draAnalyseStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAnalyse;

  private ActivityDraAnalyseBinding(@NonNull ConstraintLayout rootView, @NonNull StatusLayout
      draAnalyseStatus, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAnalyse)
      {
    this.rootView = rootView;
    this.draAnalyseStatus = draAnalyseStatus;
    this.refreshLayout = refreshLayout;
    this.rvAnalyse = rvAnalyse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterward, so one bind call serves
    // both cases. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_dra_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraAnalyseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dra_analyse_status;
      StatusLayout draAnalyseStatus = ViewBindings.findChildViewById(rootView, id);
      if (draAnalyseStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_analyse;
      RecyclerView rvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyse == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityDraAnalyseBinding((ConstraintLayout) rootView, draAnalyseStatus,
          refreshLayout, rvAnalyse);
    }
    // getResourceName turns the id left by the break into its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
