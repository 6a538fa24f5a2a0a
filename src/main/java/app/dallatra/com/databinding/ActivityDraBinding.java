/*
 * Binds the main assessment screen layout to typed fields. These cover its record button and
 * labels, the auto and reset record panels, a status layout, a loading overlay, two permission
 * views, a pull-to-refresh container with the journey list, and a spacer. inflate creates the tree
 * and hands it to bind, which resolves each id in a fixed order. The first absent id aborts with
 * its resource name, so a layout change that drops or renames any of these ids makes inflation
 * throw rather than leave a null field.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Holds the 14 views of R.layout.activity_dra under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final ConstraintLayout clAutoRecord;

  @NonNull
  public final ConstraintLayout clResetRecord;

  @NonNull
  public final StatusLayout draStatusView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivRecord;

  /**
   * permission1, permission2 and viewSpace are typed as plain View, so only View methods reach
   * them without a cast.
   */
  @NonNull
  public final View permission1;

  @NonNull
  public final View permission2;

  @NonNull
  public final SmartRefreshLayout routeRefresh;

  @NonNull
  public final RecyclerView rvJourney;

  @NonNull
  public final TextView tvAutoRecord;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final View viewSpace;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * non-null.
   */
  private ActivityDraBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRecord,
      @NonNull ConstraintLayout clAutoRecord, @NonNull ConstraintLayout clResetRecord, @NonNull
      StatusLayout draStatusView, @NonNull FrameLayout flLoading, @NonNull ImageView ivAuto,
      @NonNull ImageView ivRecord, @NonNull View permission1, @NonNull View permission2, @NonNull
      SmartRefreshLayout routeRefresh, @NonNull RecyclerView rvJourney, @NonNull TextView
      tvAutoRecord, @NonNull TextView tvRecord, @NonNull View viewSpace) {
    // The fields are final and set once here, so a binding never points at a different tree.
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.clAutoRecord = clAutoRecord;
    this.clResetRecord = clResetRecord;
    this.draStatusView = draStatusView;
    this.flLoading = flLoading;
    this.ivAuto = ivAuto;
    this.ivRecord = ivRecord;
    this.permission1 = permission1;
    this.permission2 = permission2;
    this.routeRefresh = routeRefresh;
    this.rvJourney = rvJourney;
    this.tvAutoRecord = tvAutoRecord;
    this.tvRecord = tvRecord;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the root is added afterward, so bind works the same on a
    // detached or attached tree. A null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.activity_dra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. A layout missing both btn_record and view_space reports
      // btn_record, the first one checked.
      id = R.id.btn_record;
      TextView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.cl_auto_record;
      ConstraintLayout clAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (clAutoRecord == null) {
        break missingId;
      }

      id = R.id.cl_reset_record;
      ConstraintLayout clResetRecord = ViewBindings.findChildViewById(rootView, id);
      if (clResetRecord == null) {
        break missingId;
      }

      id = R.id.dra_status_view;
      // findChildViewById searches among rootView's children, and assigning the result to a
      // StatusLayout variable casts it. A view of another class under this id therefore throws
      // ClassCastException rather than being reported missing.
      StatusLayout draStatusView = ViewBindings.findChildViewById(rootView, id);
      if (draStatusView == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_auto;
      ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.permission1;
      View permission1 = ViewBindings.findChildViewById(rootView, id);
      if (permission1 == null) {
        break missingId;
      }

      id = R.id.permission2;
      View permission2 = ViewBindings.findChildViewById(rootView, id);
      if (permission2 == null) {
        break missingId;
      }

      id = R.id.route_refresh;
      SmartRefreshLayout routeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (routeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_journey;
      RecyclerView rvJourney = ViewBindings.findChildViewById(rootView, id);
      if (rvJourney == null) {
        break missingId;
      }

      id = R.id.tv_auto_record;
      TextView tvAutoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRecord == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is another class fails here with
      // ClassCastException.
      return new ActivityDraBinding((ConstraintLayout) rootView, btnRecord, clAutoRecord,
          clResetRecord, draStatusView, flLoading, ivAuto, ivRecord, permission1, permission2,
          routeRefresh, rvJourney, tvAutoRecord, tvRecord, viewSpace);
    }
    // This is reached only through a break, with id holding the first id not found: for example
    // R.id.fl_loading when every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
