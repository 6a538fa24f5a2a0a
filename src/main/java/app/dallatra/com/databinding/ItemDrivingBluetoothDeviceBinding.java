/*
 * Binds the item_driving_bluetooth_device layout, whose root is a LinearLayout, to typed fields
 * for three image views and four text views. Both inflate overloads funnel into bind, which
 * resolves every child by id in a fixed order and builds the holder only when all seven are
 * present. A missing child aborts with a NullPointerException naming the resource, so a layout
 * edit that drops or renames an id surfaces the first time a row is bound.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemDrivingBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceArrow;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final AppCompatTextView tvDeviceAction;

  @NonNull
  public final AppCompatTextView tvDeviceDetail;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceStatus;

  private ItemDrivingBluetoothDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceArrow, @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivInfo,
      @NonNull AppCompatTextView tvDeviceAction, @NonNull AppCompatTextView tvDeviceDetail,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvDeviceStatus) {
    this.rootView = rootView;
    this.ivDeviceArrow = ivDeviceArrow;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivInfo = ivInfo;
    this.tvDeviceAction = tvDeviceAction;
    this.tvDeviceDetail = tvDeviceDetail;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrivingBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the root then lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrivingBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the return value as the row's own root and lets the
    // parent's layout params apply; a true flag is then honoured by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_driving_bluetooth_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrivingBluetoothDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is reassigned before every lookup, so on a break it holds the id that failed; with the
    // checks ordered arrow, icon, info, action, detail, name, status, a layout lacking both
    // tv_device_name and iv_info reports iv_info.
    missingId: {
      id = R.id.iv_device_arrow;
      ImageView ivDeviceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceArrow == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_device_action;
      AppCompatTextView tvDeviceAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAction == null) {
        break missingId;
      }

      id = R.id.tv_device_detail;
      AppCompatTextView tvDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetail == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      AppCompatTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type, otherwise
      // ClassCastException is thrown.
      return new ItemDrivingBluetoothDeviceBinding((LinearLayout) rootView, ivDeviceArrow,
          ivDeviceIcon, ivInfo, tvDeviceAction, tvDeviceDetail, tvDeviceName, tvDeviceStatus);
    }
    // Reached only by a break; the id is converted to its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
