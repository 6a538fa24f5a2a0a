/*
 * Binds R.layout.activity_love_exchange to five typed view references under a ConstraintLayout
 * root. The inflate overloads inflate that layout and delegate to bind. bind looks up each child
 * by id in a fixed order, then either builds the binding or throws an exception naming the first
 * absent id. getRoot hands back the root for display.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.view.ClearEditText;

public final class ActivityLoveExchangeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind's cast decides that it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ClearEditText evInvite;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkContent;

  /**
   * Reachable only from bind, which guarantees that every argument is non-null.
   */
  private ActivityLoveExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull ClearEditText evInvite,
      @NonNull FrameLayout flLine, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvRemarkContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.evInvite = evInvite;
    this.flLine = flLine;
    this.tvRemark = tvRemark;
    this.tvRemarkContent = tvRemarkContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root that bind expects. The flag is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_love_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // If a view with this id exists but is not an AppCompatTextView, the unchecked generic
      // result fails on this assignment with ClassCastException rather than reaching the
      // missing-view error.
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ev_invite;
      ClearEditText evInvite = ViewBindings.findChildViewById(rootView, id);
      if (evInvite == null) {
        break missingId;
      }

      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      AppCompatTextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to pass.
      return new ActivityLoveExchangeBinding((ConstraintLayout) rootView, btnConfirm, evInvite,
          flLine, tvRemark, tvRemarkContent);
    }
    // Only a failed lookup gets here, with id still holding the id that failed. For example, if
    // only tv_remark is absent, the message names tv_remark and tv_remark_content is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
