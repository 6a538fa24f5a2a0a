/*
 * Binds R.layout.layout_common_me_item to five required child views under a ConstraintLayout root.
 * inflate produces the tree and delegates to bind, which finds each id in order and builds the
 * instance, or throws NullPointerException naming the first id not found.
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
 * Holds the 5 views of R.layout.layout_common_me_item under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class LayoutCommonMeItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMeArrow;

  @NonNull
  public final ImageView ivMeLeft;

  /**
   * Typed as plain View, so any view class with this id matches and its lookup can fail only by
   * being absent.
   */
  @NonNull
  public final View meLine;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMeMessage;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private LayoutCommonMeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      ivMeArrow, @NonNull ImageView ivMeLeft, @NonNull View meLine, @NonNull TextView tvMe, @NonNull
      TextView tvMeMessage) {
    this.rootView = rootView;
    this.ivMeArrow = ivMeArrow;
    this.ivMeLeft = ivMeLeft;
    this.meLine = meLine;
    this.tvMe = tvMe;
    this.tvMeMessage = tvMeMessage;
  }

  /**
   * Returns the ConstraintLayout root without a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is returned detached and without a container's layout params.
   */
  @NonNull
  public static LayoutCommonMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always unattached so the root is returned; a requested attach happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_common_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws after all lookups pass.
   */
  @NonNull
  public static LayoutCommonMeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw can name the view that failed.
      id = R.id.iv_me_arrow;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment.
      ImageView ivMeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMeArrow == null) {
        break missingId;
      }

      id = R.id.iv_me_left;
      ImageView ivMeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMeLeft == null) {
        break missingId;
      }

      id = R.id.me_line;
      View meLine = ViewBindings.findChildViewById(rootView, id);
      if (meLine == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_me_message;
      TextView tvMeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMeMessage == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new LayoutCommonMeItemBinding((ConstraintLayout) rootView, ivMeArrow, ivMeLeft, meLine,
          tvMe, tvMeMessage);
    }
    // For example, a missing tv_me gives a message ending in id/tv_me.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
