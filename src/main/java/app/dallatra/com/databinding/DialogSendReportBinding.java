/*
 * Maps the dialog_send_report layout onto two typed TextView fields. inflate creates the view tree
 * and delegates to bind, which checks report_confirm and then report_email. bind builds the
 * instance only if both are found, and otherwise throws naming the missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 2 views of R.layout.dialog_send_report under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class DialogSendReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reportConfirm;

  @NonNull
  public final TextView reportEmail;

  /**
   * Private so that bind is the only way in, and bind calls it only with non-null views.
   */
  private DialogSendReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      reportConfirm, @NonNull TextView reportEmail) {
    this.rootView = rootView;
    this.reportConfirm = reportConfirm;
    this.reportEmail = reportEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without LayoutParams derived from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.report_confirm;
      // Searches below rootView; the generic return is cast to TextView on assignment, so a view
      // with this id of another type throws ClassCastException.
      TextView reportConfirm = ViewBindings.findChildViewById(rootView, id);
      if (reportConfirm == null) {
        break missingId;
      }

      id = R.id.report_email;
      TextView reportEmail = ViewBindings.findChildViewById(rootView, id);
      if (reportEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogSendReportBinding((ConstraintLayout) rootView, reportConfirm, reportEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
