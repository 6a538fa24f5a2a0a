/*
 * Binds the activity_backup_course_study layout, whose root is a StatusLayout holding a
 * SmartRefreshLayout and a RecyclerView. bind looks up the two children by id and reuses the root
 * as statusBackupCourse, so that field and getRoot refer to one object. Any missing child stops
 * binding with an exception naming it.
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

public final class ActivityBackupCourseStudyBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvBackupCourse;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final StatusLayout statusBackupCourse;

  private ActivityBackupCourseStudyBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rvBackupCourse,
      @NonNull StatusLayout statusBackupCourse) {
    this.rootView = rootView;
    this.rootRefresh = rootRefresh;
    this.rvBackupCourse = rvBackupCourse;
    this.statusBackupCourse = statusBackupCourse;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupCourseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_backup_course_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupCourseStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // root_refresh is checked first, so if both children are absent the message names
      // root_refresh.
      id = R.id.root_refresh;
      SmartRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rv_backup_course;
      RecyclerView rvBackupCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvBackupCourse == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root that is not a StatusLayout throws
      // ClassCastException here.
      StatusLayout statusBackupCourse = (StatusLayout) rootView;

      return new ActivityBackupCourseStudyBinding((StatusLayout) rootView, rootRefresh,
          rvBackupCourse, statusBackupCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
