/*
 * Binds the dialog_blur_mode layout, whose root is a ScrollView, exposing a close button, a
 * LinearLayout and a nested binding for the mode_options view. inflate inflates the layout without
 * attaching it and passes the root to bind. bind checks three ids in order and throws a
 * NullPointerException naming the first one missing. The third view is not stored itself; it is
 * wrapped by ViewRecordingModeOptionsBinding.bind.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogBlurModeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearLayout llMode;

  /**
   * Holds the binding built from the mode_options view, not the view itself.
   */
  @NonNull
  public final ViewRecordingModeOptionsBinding modeOptions;

  private DialogBlurModeBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnClose,
      @NonNull LinearLayout llMode, @NonNull ViewRecordingModeOptionsBinding modeOptions) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llMode = llMode;
    this.modeOptions = modeOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlurModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlurModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the ScrollView root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_blur_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlurModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.mode_options;
      // Found as a plain View because only its presence is checked here. Views inside it are
      // resolved by ViewRecordingModeOptionsBinding.bind, and any exception from that call
      // propagates directly instead of passing through the missingId block.
      View modeOptions = ViewBindings.findChildViewById(rootView, id);
      if (modeOptions == null) {
        break missingId;
      }
      ViewRecordingModeOptionsBinding binding_modeOptions = ViewRecordingModeOptionsBinding.bind(modeOptions);

      // The cast requires the root to be a ScrollView; any other root type throws a
      // ClassCastException here.
      return new DialogBlurModeBinding((ScrollView) rootView, btnClose, llMode, binding_modeOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
