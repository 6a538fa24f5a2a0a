/*
 * Wraps the activity_month_report layout, whose root is a StatusLayout, in a typed holder. Callers
 * either inflate the layout, which then flows through bind, or pass an existing view straight to
 * bind; either way getRoot and reportStatus return the same StatusLayout.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;

public final class ActivityMonthReportBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Holds the root view itself rather than a child found by ID, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final StatusLayout reportStatus;

  private ActivityMonthReportBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout reportStatus) {
    this.rootView = rootView;
    this.reportStatus = reportStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_month_report, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a StatusLayout.
    StatusLayout reportStatus = (StatusLayout) rootView;

    return new ActivityMonthReportBinding((StatusLayout) rootView, reportStatus);
  }
}
