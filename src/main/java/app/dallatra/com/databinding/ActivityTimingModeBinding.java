/*
 * Wraps the activity_timing_mode layout so callers get typed references to its RecyclerView,
 * SwitchButton and StatusLayout instead of looking each up by id. Both inflate overloads end in
 * bind, which checks each required child in turn and builds the holder only when all are present.
 * A missing child ends in an exception that names it. The root itself must be a StatusLayout, and
 * it is returned by getRoot and also exposed as timeStatus.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityTimingModeBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView rvTiming;

  @NonNull
  public final SwitchButton swTimingRecord;

  /**
   * Same object as rootView; it is not looked up by id because the child search never returns the
   * root itself.
   */
  @NonNull
  public final StatusLayout timeStatus;

  private ActivityTimingModeBinding(@NonNull StatusLayout rootView, @NonNull RecyclerView rvTiming,
      @NonNull SwitchButton swTimingRecord, @NonNull StatusLayout timeStatus) {
    this.rootView = rootView;
    this.rvTiming = rvTiming;
    this.swTimingRecord = swTimingRecord;
    this.timeStatus = timeStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view; adding is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_timing_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimingModeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_timing;
      RecyclerView rvTiming = ViewBindings.findChildViewById(rootView, id);
      if (rvTiming == null) {
        break missingId;
      }

      id = R.id.sw_timing_record;
      SwitchButton swTimingRecord = ViewBindings.findChildViewById(rootView, id);
      if (swTimingRecord == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is any other view type.
      StatusLayout timeStatus = (StatusLayout) rootView;

      return new ActivityTimingModeBinding((StatusLayout) rootView, rvTiming, swTimingRecord,
          timeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
