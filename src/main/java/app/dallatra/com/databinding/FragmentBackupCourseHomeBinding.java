/*
 * Maps the fragment_backup_course_home layout onto a StatusLayout, a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree detached, attaches it on request and calls bind. bind
 * requires all three ids, core_course_home_status, refresh_layout and rv_corecourse_home, and
 * throws naming the first one absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrino.coach.widget.status.StatusLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.dallatra.com.R;

/** Binding for R.layout.fragment_backup_course_home. */
public final class FragmentBackupCourseHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout coreCourseHomeStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCorecourseHome;

  /**
   * Reached only from bind, after all three lookups returned non-null.
   */
  private FragmentBackupCourseHomeBinding(@NonNull ConstraintLayout rootView, @NonNull StatusLayout coreCourseHomeStatus, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCorecourseHome) {
    this.rootView = rootView;
    this.coreCourseHomeStatus = coreCourseHomeStatus;
    this.refreshLayout = refreshLayout;
    this.rvCorecourseHome = rvCorecourseHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_backup_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupCourseHomeBinding bind(@NonNull View rootView) {
    // Keeps the id currently being searched, so a break leaves it for the error message.
    int id;
    missingId: {
      id = R.id.core_course_home_status;
      // The search covers the descendants of rootView; a match of a type other than StatusLayout
      // throws ClassCastException here.
      StatusLayout coreCourseHomeStatus = ViewBindings.findChildViewById(rootView, id);
      if (coreCourseHomeStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_corecourse_home;
      RecyclerView rvCorecourseHome = ViewBindings.findChildViewById(rootView, id);
      if (rvCorecourseHome == null) {
        break missingId;
      }

      return new FragmentBackupCourseHomeBinding((ConstraintLayout) rootView, coreCourseHomeStatus, refreshLayout, rvCorecourseHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with core_course_home_status and refresh_layout found but rv_corecourse_home
    // missing, id is R.id.rv_corecourse_home and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
