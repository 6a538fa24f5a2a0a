/*
 * Binds the activity_bluetooth_device_detail layout, a NestedScrollView root with three
 * LinearLayout rows and two AppCompatTextView labels, to typed fields. inflate builds the view
 * tree and forwards the root to bind. bind resolves the five children strictly in field order and
 * returns a holder only when all are present; otherwise it throws, naming the first absent one.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityBluetoothDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llBluetoothActions;

  @NonNull
  public final LinearLayout llBluetoothName;

  @NonNull
  public final LinearLayout llDeleteBluetooth;

  @NonNull
  public final AppCompatTextView tvBluetoothName;

  @NonNull
  public final AppCompatTextView tvDeleteBluetooth;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityBluetoothDeviceDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llBluetoothActions, @NonNull LinearLayout llBluetoothName,
      @NonNull LinearLayout llDeleteBluetooth, @NonNull AppCompatTextView tvBluetoothName,
      @NonNull AppCompatTextView tvDeleteBluetooth) {
    this.rootView = rootView;
    this.llBluetoothActions = llBluetoothActions;
    this.llBluetoothName = llBluetoothName;
    this.llDeleteBluetooth = llDeleteBluetooth;
    this.tvBluetoothName = tvBluetoothName;
    this.tvDeleteBluetooth = tvDeleteBluetooth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, leaving the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below via addView, which fails
    // with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_bluetooth_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the break path knows which lookup failed; for
    // example, if only tv_bluetooth_name is missing, the first three lookups succeed, id holds
    // tv_bluetooth_name, and tv_delete_bluetooth is never searched.
    missingId: {
      id = R.id.ll_bluetooth_actions;
      LinearLayout llBluetoothActions = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothActions == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth_name;
      LinearLayout llBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothName == null) {
        break missingId;
      }

      id = R.id.ll_delete_bluetooth;
      LinearLayout llDeleteBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      AppCompatTextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_delete_bluetooth;
      AppCompatTextView tvDeleteBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBluetooth == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a NestedScrollView.
      return new ActivityBluetoothDeviceDetailBinding((NestedScrollView) rootView, llBluetoothActions,
          llBluetoothName, llDeleteBluetooth, tvBluetoothName, tvDeleteBluetooth);
    }
    // Reached only through a break out of the labelled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
