/*
 * Binds the five views of layout_permission_item to typed fields. inflate builds the tree and
 * passes its root to bind, which finds each view by id below the root and then calls the private
 * constructor. getRoot hands back the ConstraintLayout root for the caller to place, and an absent
 * id ends in a NullPointerException that names it.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 5 views of R.layout.layout_permission_item under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class LayoutPermissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Held as a plain View, so any view type under permission_line satisfies bind.
   */
  @NonNull
  public final View permissionLine;

  @NonNull
  public final TextView tvSettingContent;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvStatus;

  private LayoutPermissionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      ivQuestion, @NonNull View permissionLine, @NonNull TextView tvSettingContent, @NonNull
      TextView tvSettingTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.permissionLine = permissionLine;
    this.tvSettingContent = tvSettingContent;
    this.tvSettingTitle = tvSettingTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is assigned before each lookup; if tv_setting_title is absent, the message names it and
      // tv_status is never looked up.
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.permission_line;
      View permissionLine = ViewBindings.findChildViewById(rootView, id);
      if (permissionLine == null) {
        break missingId;
      }

      id = R.id.tv_setting_content;
      TextView tvSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingContent == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the row layout's root is not a
      // ConstraintLayout.
      return new LayoutPermissionItemBinding((ConstraintLayout) rootView, ivQuestion,
          permissionLine, tvSettingContent, tvSettingTitle, tvStatus);
    }
    // Only reached by a break, with id holding the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
