/*
 * Binds activity_core_course_test_detail, whose root is a StatusLayout containing a
 * SmartRefreshLayout and a RecyclerView somewhere below it. bind takes the status layout from the
 * root by cast, looks up the other two by id and throws naming the first one absent. inflate only
 * adds inflation and optional attaching in front of bind.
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

@SuppressWarnings("all")
public final class ActivityCoreCourseTestDetailBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final StatusLayout coreCourseDetailStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCorecourseDetail;

  private ActivityCoreCourseTestDetailBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout coreCourseDetailStatus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCorecourseDetail) {
    this.rootView = rootView;
    this.coreCourseDetailStatus = coreCourseDetailStatus;
    this.refreshLayout = refreshLayout;
    this.rvCorecourseDetail = rvCorecourseDetail;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_course_test_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseTestDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only beneath rootView and
      // would never match the root itself. This step sets no id, so it cannot lead to the
      // missing-view path; a non-StatusLayout root fails with ClassCastException instead.
      StatusLayout coreCourseDetailStatus = (StatusLayout) rootView;

      // Lookups run in field order. If both refresh_layout and rv_corecourse_detail are absent,
      // only refresh_layout is reported, since the first break ends the block.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_corecourse_detail;
      RecyclerView rvCorecourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCorecourseDetail == null) {
        break missingId;
      }

      return new ActivityCoreCourseTestDetailBinding((StatusLayout) rootView,
          coreCourseDetailStatus, refreshLayout, rvCorecourseDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
