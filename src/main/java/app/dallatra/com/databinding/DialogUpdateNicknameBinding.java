/*
 * Maps the dialog_update_nickname layout onto four typed fields: an image view, an edit text and
 * two text views. Both inflate overloads end in bind, which looks up iv_close, et_nickname, tv_num
 * and btn_update in that order. bind stops at the first one absent and reports it by resource
 * name. The instance holds only the references it was built with.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.dallatra.com.R;

/** Binding for R.layout.dialog_update_nickname. */
public final class DialogUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView btnUpdate;

  private DialogUpdateNicknameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatEditText etNickname, @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView btnUpdate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etNickname = etNickname;
    this.tvNum = tvNum;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the layout root; attaching, if asked,
    // happens next through addView.
    View root = inflater.inflate(R.layout.dialog_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNicknameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Leaving this labeled block via break skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogUpdateNicknameBinding((ConstraintLayout) rootView, ivClose, etNickname, tvNum, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_nickname is missing, iv_close was already found, id equals R.id.et_nickname,
    // and tv_num and btn_update are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
