/*
 * Inflates the course screen layout and binds its header, test entry, list, refresh layout and
 * title to fields. inflate produces the tree and passes it to bind, which looks up five children
 * in order, takes the root itself as rootCourse, and throws on the first missing child. The
 * constructor is reachable only from bind, so a returned object has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCourseTop;

  @NonNull
  public final LinearLayout llCourseTest;

  /**
   * Same object as rootView and as getRoot(): bind fills it by casting the root, not by a search.
   */
  @NonNull
  public final ConstraintLayout rootCourse;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  private FragmentCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseTop, @NonNull LinearLayout llCourseTest,
      @NonNull ConstraintLayout rootCourse, @NonNull RecyclerView rvCourse,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvCourseTitle) {
    this.rootView = rootView;
    this.clCourseTop = clCourseTop;
    this.llCourseTest = llCourseTest;
    this.rootCourse = rootCourse;
    this.rvCourse = rvCourse;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_course_top;
      ConstraintLayout clCourseTop = ViewBindings.findChildViewById(rootView, id);
      if (clCourseTop == null) {
        break missingId;
      }

      // Lookups run cl_course_top, ll_course_test, rv_course, smart_refresh_layout,
      // tv_course_title, so the first absent one in that order is reported.
      id = R.id.ll_course_test;
      LinearLayout llCourseTest = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTest == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches the root's children, not the root; the
      // cast sits between lookups, so a root of the wrong type raises ClassCastException only if
      // the first two children exist.
      ConstraintLayout rootCourse = (ConstraintLayout) rootView;

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // rootView is cast again here; this argument and rootCourse are the same instance.
      return new FragmentCourseBinding((ConstraintLayout) rootView, clCourseTop, llCourseTest,
          rootCourse, rvCourse, smartRefreshLayout, tvCourseTitle);
    }
    // On a break, id is the last one assigned, which is the missing child, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
