/*
 * Maps the dialog_vip_tips layout onto an AppCompatImageView and three AppCompatTextView fields.
 * Callers get an instance from inflate, which creates and optionally attaches the tree, or from
 * bind on an existing tree. bind checks ic_close, tv_message_title, tv_message_content and
 * btn_confirm in that order and throws on the first one absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.dallatra.com.R;

/** Binding for R.layout.dialog_vip_tips. */
public final class DialogVipTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Private, so every instance comes through bind with all four views present.
   */
  private DialogVipTipsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icClose, @NonNull AppCompatTextView tvMessageTitle, @NonNull AppCompatTextView tvMessageContent, @NonNull AppCompatTextView btnConfirm) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageContent = tvMessageContent;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root rather than the parent is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.dialog_vip_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; this line is only reached when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTipsBinding bind(@NonNull View rootView) {
    // Records the id under lookup; the exception after the block reads it.
    int id;
    missingId: {
      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new DialogVipTipsBinding((ConstraintLayout) rootView, icClose, tvMessageTitle, tvMessageContent, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ic_close is absent, the break fires at once, id is R.id.ic_close, and none of
    // the other three ids are searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
