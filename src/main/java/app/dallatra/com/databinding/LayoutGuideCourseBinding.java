/*
 * Binds the views of the layout_guide_course layout: inflate builds the view tree from that
 * resource and hands it to bind, which looks up the text view btn_course_known and the image view
 * iv_course_guide and wraps them with the root in one object with final fields. bind can also be
 * called on its own for a tree inflated elsewhere. A missing child ends in a NullPointerException
 * naming its resource.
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

public final class LayoutGuideCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCourseKnown;

  @NonNull
  public final AppCompatImageView ivCourseGuide;

  private LayoutGuideCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCourseKnown, @NonNull AppCompatImageView ivCourseGuide) {
    this.rootView = rootView;
    this.btnCourseKnown = btnCourseKnown;
    this.ivCourseGuide = ivCourseGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the addView
    // below; passing true with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideCourseBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_course_known;
      AppCompatTextView btnCourseKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseKnown == null) {
        break missingId;
      }

      id = R.id.iv_course_guide;
      AppCompatImageView ivCourseGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseGuide == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGuideCourseBinding((ConstraintLayout) rootView, btnCourseKnown,
          ivCourseGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
