/*
 * Binds the activity_recording_mode layout, whose NestedScrollView root holds one included layout
 * found by the mode_options id. bind locates that included root and passes it to
 * ViewRecordingModeOptionsBinding.bind to build a nested binding. It stores the result, so callers
 * reach the included views through modeOptions.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityRecordingModeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a nested binding object rather than a View; the included views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ViewRecordingModeOptionsBinding modeOptions;

  private ActivityRecordingModeBinding(@NonNull NestedScrollView rootView,
      @NonNull ViewRecordingModeOptionsBinding modeOptions) {
    this.rootView = rootView;
    this.modeOptions = modeOptions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recording_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingModeBinding bind(@NonNull View rootView) {
    // The included options layout is required; a missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.mode_options;
      // Looked up as a plain View because only its presence is checked here; the nested bind call
      // does the typed work inside it.
      View modeOptions = ViewBindings.findChildViewById(rootView, id);
      if (modeOptions == null) {
        break missingId;
      }
      ViewRecordingModeOptionsBinding binding_modeOptions = ViewRecordingModeOptionsBinding.bind(modeOptions);

      // The root cast requires the layout root to be a NestedScrollView.
      return new ActivityRecordingModeBinding((NestedScrollView) rootView, binding_modeOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
