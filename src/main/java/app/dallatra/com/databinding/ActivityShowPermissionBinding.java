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
 * Holds the 13 views of R.layout.activity_show_permission under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityShowPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View permissionViewCommon0;

  @NonNull
  public final View permissionViewCommon1;

  @NonNull
  public final View permissionViewCommon10;

  @NonNull
  public final View permissionViewCommon11;

  @NonNull
  public final View permissionViewCommon2;

  @NonNull
  public final View permissionViewCommon3;

  @NonNull
  public final View permissionViewCommon4;

  @NonNull
  public final View permissionViewCommon5;

  @NonNull
  public final View permissionViewCommon51;

  @NonNull
  public final View permissionViewCommon6;

  @NonNull
  public final View permissionViewCommon7;

  @NonNull
  public final View permissionViewCommon8;

  @NonNull
  public final View permissionViewCommon9;

  private ActivityShowPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View
      permissionViewCommon0, @NonNull View permissionViewCommon1, @NonNull View
      permissionViewCommon10, @NonNull View permissionViewCommon11, @NonNull View
      permissionViewCommon2, @NonNull View permissionViewCommon3, @NonNull View
      permissionViewCommon4, @NonNull View permissionViewCommon5, @NonNull View
      permissionViewCommon51, @NonNull View permissionViewCommon6, @NonNull View
      permissionViewCommon7, @NonNull View permissionViewCommon8, @NonNull View
      permissionViewCommon9) {
    this.rootView = rootView;
    this.permissionViewCommon0 = permissionViewCommon0;
    this.permissionViewCommon1 = permissionViewCommon1;
    this.permissionViewCommon10 = permissionViewCommon10;
    this.permissionViewCommon11 = permissionViewCommon11;
    this.permissionViewCommon2 = permissionViewCommon2;
    this.permissionViewCommon3 = permissionViewCommon3;
    this.permissionViewCommon4 = permissionViewCommon4;
    this.permissionViewCommon5 = permissionViewCommon5;
    this.permissionViewCommon51 = permissionViewCommon51;
    this.permissionViewCommon6 = permissionViewCommon6;
    this.permissionViewCommon7 = permissionViewCommon7;
    this.permissionViewCommon8 = permissionViewCommon8;
    this.permissionViewCommon9 = permissionViewCommon9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.permission_view_common0;
      View permissionViewCommon0 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon0 == null) {
        break missingId;
      }

      id = R.id.permission_view_common1;
      View permissionViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon1 == null) {
        break missingId;
      }

      id = R.id.permission_view_common10;
      View permissionViewCommon10 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon10 == null) {
        break missingId;
      }

      id = R.id.permission_view_common11;
      View permissionViewCommon11 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon11 == null) {
        break missingId;
      }

      id = R.id.permission_view_common2;
      View permissionViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon2 == null) {
        break missingId;
      }

      id = R.id.permission_view_common3;
      View permissionViewCommon3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon3 == null) {
        break missingId;
      }

      id = R.id.permission_view_common4;
      View permissionViewCommon4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon4 == null) {
        break missingId;
      }

      id = R.id.permission_view_common5;
      View permissionViewCommon5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon5 == null) {
        break missingId;
      }

      id = R.id.permission_view_common51;
      View permissionViewCommon51 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon51 == null) {
        break missingId;
      }

      id = R.id.permission_view_common6;
      View permissionViewCommon6 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon6 == null) {
        break missingId;
      }

      id = R.id.permission_view_common7;
      View permissionViewCommon7 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon7 == null) {
        break missingId;
      }

      id = R.id.permission_view_common8;
      View permissionViewCommon8 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon8 == null) {
        break missingId;
      }

      id = R.id.permission_view_common9;
      View permissionViewCommon9 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon9 == null) {
        break missingId;
      }

      return new ActivityShowPermissionBinding((ConstraintLayout) rootView, permissionViewCommon0,
          permissionViewCommon1, permissionViewCommon10, permissionViewCommon11,
          permissionViewCommon2, permissionViewCommon3, permissionViewCommon4,
          permissionViewCommon5, permissionViewCommon51, permissionViewCommon6,
          permissionViewCommon7, permissionViewCommon8, permissionViewCommon9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
