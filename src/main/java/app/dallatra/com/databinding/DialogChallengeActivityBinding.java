/*
 * Binds the two image views of the dialog_challenge_activity layout, whose root is a
 * ConstraintLayout. inflate inflates the layout without attaching it, adds the root to a parent if
 * asked, and passes it to bind. bind looks up bg_activity and then iv_close, and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogChallengeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgActivity;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after both lookups
   * succeed.
   */
  private DialogChallengeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgActivity, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.bgActivity = bgActivity;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root and not the parent; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_challenge_activity, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both views are missing, the message names bg_activity, because it is checked first.
    missingId: {
      id = R.id.bg_activity;
      AppCompatImageView bgActivity = ViewBindings.findChildViewById(rootView, id);
      if (bgActivity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new DialogChallengeActivityBinding((ConstraintLayout) rootView, bgActivity, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
