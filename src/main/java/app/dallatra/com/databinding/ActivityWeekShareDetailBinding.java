/*
 * Binds the activity_week_share_detail layout, which has the same view IDs and types as the
 * week-share list screen, to typed references. inflate produces the tree and bind fills the
 * fields. bind looks up the refresh layout, header and RecyclerView by ID and takes the root
 * itself as accidentStatus. It either returns a fully populated binding or throws a
 * NullPointerException naming the first ID that it did not find.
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

public final class ActivityWeekShareDetailBinding implements ViewBinding {
  /**
   * getRoot returns this same instance. It is also stored publicly as accidentStatus.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout accidentRefresh;

  @NonNull
  public final StatusLayout accidentStatus;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvAccident;

  private ActivityWeekShareDetailBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout accidentRefresh, @NonNull StatusLayout accidentStatus,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvAccident) {
    this.rootView = rootView;
    this.accidentRefresh = accidentRefresh;
    this.accidentStatus = accidentStatus;
    this.clHeader = clHeader;
    this.rvAccident = rvAccident;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, while attachment is handled manually below. A null
    // parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_week_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekShareDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.accident_refresh;
      SmartRefreshLayout accidentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accidentRefresh == null) {
        break missingId;
      }

      // This is a cast, not a search, so the root must be a StatusLayout. Because it follows the
      // first lookup, a missing accident_refresh is reported before any ClassCastException.
      StatusLayout accidentStatus = (StatusLayout) rootView;

      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // Being checked last, rv_accident is named only when both accident_refresh and cl_header
      // were found.
      id = R.id.rv_accident;
      RecyclerView rvAccident = ViewBindings.findChildViewById(rootView, id);
      if (rvAccident == null) {
        break missingId;
      }

      return new ActivityWeekShareDetailBinding((StatusLayout) rootView, accidentRefresh,
          accidentStatus, clHeader, rvAccident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
