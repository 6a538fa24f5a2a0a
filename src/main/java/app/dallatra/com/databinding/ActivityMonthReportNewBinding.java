/*
 * Binds the activity_month_report_new layout. inflate builds the view tree and hands its root to
 * bind, which looks up each required child by ID and stores it, with the root, in final fields.
 * The root must be a StatusLayout and is exposed both as getRoot() and as reportStatus. A missing
 * child stops binding with a NullPointerException that names the first ID not found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;

public final class ActivityMonthReportNewBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final StatusLayout reportStatus;

  @NonNull
  public final RecyclerView rvReport;

  private ActivityMonthReportNewBinding(@NonNull StatusLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LinearLayout flBack,
      @NonNull StatusLayout reportStatus, @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flBack = flBack;
    this.reportStatus = reportStatus;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is added to it afterwards
    // only if asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_month_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthReportNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID tried last. For example, if cl_top is found but fl_back is not, the
    // break leaves id at R.id.fl_back and the message names that resource.
    missingId: {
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

      // No lookup happens here because the root itself is the StatusLayout. The cast throws
      // ClassCastException for any other root type.
      StatusLayout reportStatus = (StatusLayout) rootView;

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      return new ActivityMonthReportNewBinding((StatusLayout) rootView, clTop, flBack,
          reportStatus, rvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
