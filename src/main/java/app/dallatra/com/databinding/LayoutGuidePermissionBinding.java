/*
 * Binds the layout_guide_permission layout: inflate builds the tree and passes it to bind, which
 * fetches a text view and an image view by the ids btn_course_known and iv_course_guide and stores
 * them with the ConstraintLayout root. These ids and field names are the same as in
 * LayoutGuideCourseBinding; only the inflated layout differs. Lookups run in field order and stop
 * at the first absent id.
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

public final class LayoutGuidePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCourseKnown;

  @NonNull
  public final AppCompatImageView ivCourseGuide;

  private LayoutGuidePermissionBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutGuidePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, a true attachToParent relies on addView, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.layout_guide_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePermissionBinding bind(@NonNull View rootView) {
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

      return new LayoutGuidePermissionBinding((ConstraintLayout) rootView, btnCourseKnown,
          ivCourseGuide);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view; if the first lookup fails, the message carries the btn_course_known entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
