/*
 * Binds the three views of view_permission_tips. inflate produces the tree, bind finds each view
 * by id beneath the root, and the private constructor stores the views together with the root.
 * Callers place getRoot() and reach the views through the public fields, and a missing id ends in
 * a NullPointerException that names it.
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
 * Holds the 3 views of R.layout.view_permission_tips under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ViewPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so its type in the layout can change without touching bind.
   */
  @NonNull
  public final View icPermission;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSetting;

  private ViewPermissionTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View icPermission,
      @NonNull TextView tvContent, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.icPermission = icPermission;
    this.tvContent = tvContent;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root is always what gets bound, whether or not it is then added
    // to parent.
    View root = inflater.inflate(R.layout.view_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If ic_permission is missing, the block is left at once with id set to it, and neither text
      // view is looked up.
      id = R.id.ic_permission;
      View icPermission = ViewBindings.findChildViewById(rootView, id);
      if (icPermission == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to pass.
      return new ViewPermissionTipsBinding((ConstraintLayout) rootView, icPermission, tvContent,
          tvSetting);
    }
    // Turns the failing id into its resource name, so the message shows a readable name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
