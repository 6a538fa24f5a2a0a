/*
 * Gives typed access to the views of the recording mode options layout, whose root is a
 * LinearLayout holding auto, bluetooth, manual and timing rows, each with an icon image and a
 * selected-marker image. Callers either call inflate, which inflates the layout and hands the root
 * to bind, or call bind directly on a root they already have. bind resolves every child by ID and
 * throws a NullPointerException naming the first one it cannot find. The constructor is private,
 * so these are the only entry points, and every field is fixed once bind succeeds.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ViewRecordingModeOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flAuto;

  @NonNull
  public final LinearLayout flBluetooth;

  @NonNull
  public final LinearLayout flManual;

  @NonNull
  public final ImageView ivAutoIcon;

  @NonNull
  public final ImageView ivBluetoothIcon;

  @NonNull
  public final ImageView ivManualIcon;

  @NonNull
  public final ImageView ivTimingIcon;

  @NonNull
  public final LinearLayout llTiming;

  /**
   * Declared as an ImageView although its name starts with tv, so callers set images on it, not
   * text.
   */
  @NonNull
  public final ImageView tvAutoSelected;

  @NonNull
  public final ImageView tvBluetoothSelected;

  @NonNull
  public final ImageView tvManualSelected;

  @NonNull
  public final ImageView tvTimingSelected;

  private ViewRecordingModeOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flAuto, @NonNull LinearLayout flBluetooth,
      @NonNull LinearLayout flManual, @NonNull ImageView ivAutoIcon,
      @NonNull ImageView ivBluetoothIcon, @NonNull ImageView ivManualIcon,
      @NonNull ImageView ivTimingIcon, @NonNull LinearLayout llTiming,
      @NonNull ImageView tvAutoSelected, @NonNull ImageView tvBluetoothSelected,
      @NonNull ImageView tvManualSelected, @NonNull ImageView tvTimingSelected) {
    this.rootView = rootView;
    this.flAuto = flAuto;
    this.flBluetooth = flBluetooth;
    this.flManual = flManual;
    this.ivAutoIcon = ivAutoIcon;
    this.ivBluetoothIcon = ivBluetoothIcon;
    this.ivManualIcon = ivManualIcon;
    this.ivTimingIcon = ivTimingIcon;
    this.llTiming = llTiming;
    this.tvAutoSelected = tvAutoSelected;
    this.tvBluetoothSelected = tvBluetoothSelected;
    this.tvManualSelected = tvManualSelected;
    this.tvTimingSelected = tvTimingSelected;
  }

  /**
   * Returns the same LinearLayout that bind received, the outermost view of the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordingModeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordingModeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout params from parent.
    // Attachment then follows the caller's flag, so parent must be non-null when attachToParent is
    // true or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_recording_mode_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in declaration order. The final cast throws ClassCastException if the
   * root is not a LinearLayout.
   */
  @NonNull
  public static ViewRecordingModeOptionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the throw below runs
    // only when a view is missing. id then holds that view's ID: if fl_auto is found but
    // fl_bluetooth is not, id is R.id.fl_bluetooth and the message names it.
    missingId: {
      id = R.id.fl_auto;
      LinearLayout flAuto = ViewBindings.findChildViewById(rootView, id);
      if (flAuto == null) {
        break missingId;
      }

      id = R.id.fl_bluetooth;
      LinearLayout flBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (flBluetooth == null) {
        break missingId;
      }

      id = R.id.fl_manual;
      LinearLayout flManual = ViewBindings.findChildViewById(rootView, id);
      if (flManual == null) {
        break missingId;
      }

      id = R.id.iv_auto_icon;
      ImageView ivAutoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoIcon == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_icon;
      ImageView ivBluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.iv_manual_icon;
      ImageView ivManualIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivManualIcon == null) {
        break missingId;
      }

      id = R.id.iv_timing_icon;
      ImageView ivTimingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimingIcon == null) {
        break missingId;
      }

      id = R.id.ll_timing;
      LinearLayout llTiming = ViewBindings.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.tv_auto_selected;
      ImageView tvAutoSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSelected == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_selected;
      ImageView tvBluetoothSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothSelected == null) {
        break missingId;
      }

      id = R.id.tv_manual_selected;
      ImageView tvManualSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvManualSelected == null) {
        break missingId;
      }

      id = R.id.tv_timing_selected;
      ImageView tvTimingSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingSelected == null) {
        break missingId;
      }

      return new ViewRecordingModeOptionsBinding((LinearLayout) rootView, flAuto, flBluetooth,
          flManual, ivAutoIcon, ivBluetoothIcon, ivManualIcon, ivTimingIcon, llTiming,
          tvAutoSelected, tvBluetoothSelected, tvManualSelected, tvTimingSelected);
    }
    // getResourceName turns the numeric ID back into its package:type/name form so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
