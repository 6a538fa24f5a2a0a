/*
 * Binds the views of the dialog_circle_invite layout, whose root is a LinearLayout: a close
 * container, two image views and an invite-code text view. inflate inflates the layout without
 * attaching it, adds it to a parent if asked, and passes the root to bind. bind checks four ids in
 * order and constructs the binding only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogCircleInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final AppCompatTextView tvInviteCode;

  /**
   * Private, so instances come only from bind after all four lookups have returned non-null views.
   */
  private DialogCircleInviteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClose,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivWechat,
      @NonNull AppCompatTextView tvInviteCode) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.ivWechat = ivWechat;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind sees the layout root; a non-null parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_circle_invite, parent, false);
    // Requesting attachment with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first gap in this order is reported. For example, with iv_wechat and tv_invite_code
    // both missing, the exception names iv_wechat.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      AppCompatTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException
      // here instead of the missing-view error.
      return new DialogCircleInviteBinding((LinearLayout) rootView, flClose, ivClose, ivWechat,
          tvInviteCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
