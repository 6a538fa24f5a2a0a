/*
 * Wraps the activity_update_nick_name layout, whose root is a LinearLayout holding an editable
 * nickname field and a text view. inflate delegates to bind, which looks up both ids in order and
 * throws a NullPointerException naming the first one not found. A returned binding therefore has
 * both fields set.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityUpdateNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatTextView tvNum;

  private ActivityUpdateNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNickname, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, not a copy of it.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root so bind can search it. parent, if given,
    // only shapes the root's layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_update_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // et_nickname is checked before tv_num, so when both are missing only et_nickname is named in
    // the error.
    missingId: {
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

      // This cast requires the layout's root to be a LinearLayout, unlike the other bindings here
      // whose roots are ConstraintLayouts.
      return new ActivityUpdateNickNameBinding((LinearLayout) rootView, etNickname, tvNum);
    }
    // The message names the absent view by its full resource name, for example ending in
    // ":id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
