/*
 * Binds the course list layout, whose root is a StatusLayout with a ClassicsHeader, a
 * SmartRefreshLayout and a RecyclerView below it. The inflate overloads inflate the layout and
 * hand the root to bind. bind finds the three children in order and casts the root itself. The
 * result carries them as final fields, or bind throws naming the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivitySupoortCourseBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout courseRefresh;

  @NonNull
  public final RecyclerView rvCourse;

  /**
   * Same object as rootView; bind sets it by casting the root, not by a child lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final StatusLayout statusSupport;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * statusSupport.
   */
  private ActivitySupoortCourseBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull SmartRefreshLayout courseRefresh,
      @NonNull RecyclerView rvCourse, @NonNull StatusLayout statusSupport) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.courseRefresh = courseRefresh;
    this.rvCourse = rvCourse;
    this.statusSupport = statusSupport;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupoortCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupoortCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the root; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_supoort_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupoortCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups stop at the first null, so with both course_refresh and rv_course missing, the
    // exception names only course_refresh.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.course_refresh;
      SmartRefreshLayout courseRefresh = ViewBindings.findChildViewById(rootView, id);
      if (courseRefresh == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and only after the three lookups succeed; a
      // root of another type throws ClassCastException.
      StatusLayout statusSupport = (StatusLayout) rootView;

      // The root is cast again here, so rootView and statusSupport refer to the same StatusLayout.
      return new ActivitySupoortCourseBinding((StatusLayout) rootView, clHeader, courseRefresh,
          rvCourse, statusSupport);
    }
    // Maps the numeric id back to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
