/*
 * Binds the views of the dialog_change_email layout, whose root is a ConstraintLayout: an edit
 * field, a close control, a confirm text, a tips text, a title and two containers. inflate
 * inflates the layout without attaching it, adds it to a parent if asked, and hands the root to
 * bind. bind resolves eight ids in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first one missing.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogChangeEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout llName;

  /**
   * Declared as an AppCompatImageView, so the view carrying tv_close must be an image view, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only once all eight views are found, so none of the NonNull fields is
   * ever null.
   */
  private DialogChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull FrameLayout flClose,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout llName,
      @NonNull AppCompatImageView tvClose, @NonNull TextView tvConfirm,
      @NonNull AppCompatTextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flClose = flClose;
    this.linearLayout2 = linearLayout2;
    this.llName = llName;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so bind receives the dialog root; a parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_change_email, parent, false);
    // With attachToParent true a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order, and the first missing view ends the block. For example, if
    // both et_content and tvTitle are absent, the exception names et_content.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // Ids are matched by their exact names, so linearLayout2 and tvTitle keep their camel-case
      // spelling alongside the snake_case ids.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_name;
      ConstraintLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new DialogChangeEmailBinding((ConstraintLayout) rootView, etContent, flClose,
          linearLayout2, llName, tvClose, tvConfirm, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
