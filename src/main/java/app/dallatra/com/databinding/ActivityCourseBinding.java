/*
 * Binds activity_course, whose StatusLayout root contains a ClassicsHeader, a SmartRefreshLayout
 * and a RecyclerView. bind looks up the header, the refresh layout and the list by id and takes
 * the status layout from the root itself. A missing child stops the sequence and throws with that
 * child's resource name; otherwise the private constructor stores all four views plus the root.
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

@SuppressWarnings("all")
public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Looked up as its own descendant rather than reached through courseRefresh, so the layout must
   * give it the id cl_header.
   */
  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout courseRefresh;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root by cast.
   */
  @NonNull
  public final StatusLayout courseStatus;

  @NonNull
  public final RecyclerView rvCourse;

  private ActivityCourseBinding(@NonNull StatusLayout rootView, @NonNull ClassicsHeader clHeader,
      @NonNull SmartRefreshLayout courseRefresh, @NonNull StatusLayout courseStatus,
      @NonNull RecyclerView rvCourse) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.courseRefresh = courseRefresh;
    this.courseStatus = courseStatus;
    this.rvCourse = rvCourse;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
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

      // The cast sits between lookups and does not assign id. A missing course_refresh breaks
      // before it runs, and a missing rv_course is still reported under its own id on the next
      // lookup.
      StatusLayout courseStatus = (StatusLayout) rootView;

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      // The root is cast twice, once for courseStatus and once here, giving the same StatusLayout
      // for both constructor arguments.
      return new ActivityCourseBinding((StatusLayout) rootView, clHeader, courseRefresh,
          courseStatus, rvCourse);
    }
    // id names the view whose lookup returned null; the cast above never changes it, so the
    // message never points at the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
