/*
 * Wraps layout_guide_circle, a ConstraintLayout root holding an AppCompatTextView and an
 * AppCompatImageView. Both inflate overloads build the tree and pass it to bind, which checks for
 * both children before constructing the binding. Any returned instance therefore has two non-null
 * views.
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

public final class LayoutGuideCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCircleKnown;

  @NonNull
  public final AppCompatImageView ivCircleGuide;

  @NonNull
  public static LayoutGuideCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is created without parent layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only and the flag decides attaching. True with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_guide_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideCircleBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    // btn_circle_known is checked before iv_circle_guide, so if both are missing the error names
    // btn_circle_known.
    missingId: {
      id = R.id.btn_circle_known;
      AppCompatTextView btnCircleKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnCircleKnown == null) {
        break missingId;
      }

      id = R.id.iv_circle_guide;
      AppCompatImageView ivCircleGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleGuide == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new LayoutGuideCircleBinding((ConstraintLayout) rootView, btnCircleKnown, ivCircleGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LayoutGuideCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCircleKnown, @NonNull AppCompatImageView ivCircleGuide) {
    this.rootView = rootView;
    this.btnCircleKnown = btnCircleKnown;
    this.ivCircleGuide = ivCircleGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
