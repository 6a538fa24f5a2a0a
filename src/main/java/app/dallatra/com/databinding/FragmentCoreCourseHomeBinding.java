/*
 * Inflates the core course home layout, whose root is a StatusLayout, and binds it together with a
 * refresh layout and a list found beneath it. inflate feeds the new tree to bind, which checks the
 * two children in turn before building the object through the private constructor, and throws
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentCoreCourseHomeBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final StatusLayout coreCourseHomeStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCorecourseHome;

  private FragmentCoreCourseHomeBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout coreCourseHomeStatus, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCorecourseHome) {
    this.rootView = rootView;
    this.coreCourseHomeStatus = coreCourseHomeStatus;
    this.refreshLayout = refreshLayout;
    this.rvCorecourseHome = rvCorecourseHome;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; a non-null parent is required when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_core_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoreCourseHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before a missing child is reported; it is taken directly because
      // findChildViewById searches the root's children, not the root itself.
      StatusLayout root = (StatusLayout) rootView;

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

      return new FragmentCoreCourseHomeBinding((StatusLayout) rootView, root, refreshLayout,
          rvCorecourseHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
