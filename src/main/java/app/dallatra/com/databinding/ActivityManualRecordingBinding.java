/*
 * Holds the four views of a manual-recording screen under a NestedScrollView root: one EditText
 * and three TextViews. inflate inflates R.layout.activity_manual_recording and defers to bind.
 * bind resolves each view by id in a fixed order and throws an exception naming the first id it
 * does not find.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityManualRecordingBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind must cast the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText manualMinutes;

  @NonNull
  public final TextView manualRule;

  @NonNull
  public final TextView manualSave;

  @NonNull
  public final TextView manualStatus;

  private ActivityManualRecordingBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText manualMinutes, @NonNull TextView manualRule, @NonNull TextView manualSave,
      @NonNull TextView manualStatus) {
    this.rootView = rootView;
    this.manualMinutes = manualMinutes;
    this.manualRule = manualRule;
    this.manualSave = manualSave;
    this.manualStatus = manualStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root. The manual addView honours the flag
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_manual_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualRecordingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.manual_minutes;
      // Any view with this id beneath the root is accepted. One that is not an EditText fails with
      // ClassCastException on this assignment.
      EditText manualMinutes = ViewBindings.findChildViewById(rootView, id);
      if (manualMinutes == null) {
        break missingId;
      }

      id = R.id.manual_rule;
      TextView manualRule = ViewBindings.findChildViewById(rootView, id);
      if (manualRule == null) {
        break missingId;
      }

      id = R.id.manual_save;
      TextView manualSave = ViewBindings.findChildViewById(rootView, id);
      if (manualSave == null) {
        break missingId;
      }

      id = R.id.manual_status;
      TextView manualStatus = ViewBindings.findChildViewById(rootView, id);
      if (manualStatus == null) {
        break missingId;
      }

      // Constructed only after all four lookups return non-null. A root that is not a
      // NestedScrollView throws ClassCastException here.
      return new ActivityManualRecordingBinding((NestedScrollView) rootView, manualMinutes,
          manualRule, manualSave, manualStatus);
    }
    // For example, if manual_minutes and manual_rule are present but manual_save is absent, id
    // holds R.id.manual_save and the message names it. manual_status is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
