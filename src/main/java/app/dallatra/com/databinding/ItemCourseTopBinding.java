/*
 * Holds typed references to the views of the item_course_top layout: a ConstraintLayout root with
 * one nested ConstraintLayout, three LinearLayouts and two text views. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up every child by id and fails fast if any is absent. The
 * resulting object cannot be changed, so its fields stay valid for the life of that view tree.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemCourseTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoreCourse;

  @NonNull
  public final LinearLayout llBackupCourse;

  @NonNull
  public final LinearLayout llTrafficRuler;

  @NonNull
  public final LinearLayout llTrafficSign;

  @NonNull
  public final AppCompatTextView tvCoreContent;

  @NonNull
  public final AppCompatTextView tvCoreTitle;

  private ItemCourseTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoreCourse, @NonNull LinearLayout llBackupCourse,
      @NonNull LinearLayout llTrafficRuler, @NonNull LinearLayout llTrafficSign,
      @NonNull AppCompatTextView tvCoreContent, @NonNull AppCompatTextView tvCoreTitle) {
    this.rootView = rootView;
    this.clCoreCourse = clCoreCourse;
    this.llBackupCourse = llBackupCourse;
    this.llTrafficRuler = llTrafficRuler;
    this.llTrafficSign = llTrafficSign;
    this.tvCoreContent = tvCoreContent;
    this.tvCoreTitle = tvCoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form when the view will live inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, while a non-null parent still supplies its layout params, and attaching is
    // then done by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_course_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTopBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Each step stores the id before the lookup, so when a break leaves the block, id names the
    // first view that was not found, checked in field order.
    missingId: {
      id = R.id.cl_core_course;
      ConstraintLayout clCoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCoreCourse == null) {
        break missingId;
      }

      id = R.id.ll_backup_course;
      LinearLayout llBackupCourse = ViewBindings.findChildViewById(rootView, id);
      if (llBackupCourse == null) {
        break missingId;
      }

      id = R.id.ll_traffic_ruler;
      LinearLayout llTrafficRuler = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficRuler == null) {
        break missingId;
      }

      id = R.id.ll_traffic_sign;
      LinearLayout llTrafficSign = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficSign == null) {
        break missingId;
      }

      id = R.id.tv_core_content;
      AppCompatTextView tvCoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreContent == null) {
        break missingId;
      }

      id = R.id.tv_core_title;
      AppCompatTextView tvCoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCourseTopBinding((ConstraintLayout) rootView, clCoreCourse, llBackupCourse,
          llTrafficRuler, llTrafficSign, tvCoreContent, tvCoreTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
