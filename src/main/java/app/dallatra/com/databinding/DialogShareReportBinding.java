/*
 * Gives typed access to the dialog_share_report layout: a cancel button, a bottom container, a
 * link row and two share option rows. Either inflate overload inflates the layout and passes its
 * root to bind, which checks five child ids in sequence and only then builds the binding. The root
 * has no public field of its own and is reached through getRoot.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogShareReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Typed as ConstraintLayout, so the view with id ll_bottom must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final LinearLayout llWechatFriends;

  private DialogShareReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout llBottom,
      @NonNull LinearLayout llLink, @NonNull LinearLayout llWechatCircle,
      @NonNull LinearLayout llWechatFriends) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llBottom = llBottom;
    this.llLink = llLink;
    this.llWechatCircle = llWechatCircle;
    this.llWechatFriends = llWechatFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A break leaves id at the failing lookup's value and skips the return inside the block,
    // landing on the exception below.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_wechat_circle;
      LinearLayout llWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWechatCircle == null) {
        break missingId;
      }

      id = R.id.ll_wechat_friends;
      LinearLayout llWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriends == null) {
        break missingId;
      }

      return new DialogShareReportBinding((ConstraintLayout) rootView, btnCancel, llBottom, llLink,
          llWechatCircle, llWechatFriends);
    }
    // Example: if ll_link and ll_wechat_circle are both absent, only ll_link is named, because its
    // lookup runs first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
