/*
 * Binds activity_dra_personal, finding three child views under a ConstraintLayout root. Both
 * inflate overloads pass the inflated root to bind. bind looks up the ids in order and returns a
 * binding only when all three exist; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 3 views of R.layout.activity_dra_personal under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any class of view under dra_record is accepted without a cast, and
   * callers get only View methods unless they cast.
   */
  @NonNull
  public final View draRecord;

  @NonNull
  public final View draReport;

  @NonNull
  public final View draSetting;

  private ActivityDraPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull View draRecord,
      @NonNull View draReport, @NonNull View draSetting) {
    this.rootView = rootView;
    this.draRecord = draRecord;
    this.draReport = draReport;
    this.draSetting = draSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dra_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With dra_record found and dra_report absent, the break leaves id at R.id.dra_report and
    // skips dra_setting, so only that first gap is reported.
    missingId: {
      id = R.id.dra_record;
      View draRecord = ViewBindings.findChildViewById(rootView, id);
      if (draRecord == null) {
        break missingId;
      }

      id = R.id.dra_report;
      View draReport = ViewBindings.findChildViewById(rootView, id);
      if (draReport == null) {
        break missingId;
      }

      id = R.id.dra_setting;
      View draSetting = ViewBindings.findChildViewById(rootView, id);
      if (draSetting == null) {
        break missingId;
      }

      return new ActivityDraPersonalBinding((ConstraintLayout) rootView, draRecord, draReport,
          draSetting);
    }
    // The message appends the package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
