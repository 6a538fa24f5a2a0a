/*
 * Holds typed references to the item_backup_course layout: a LinearLayout root containing a
 * LinearLayout, a RecyclerView and a title text view. inflate builds the tree and hands it to
 * bind, which resolves the three children by ID and throws on the first one that is absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Binding implementation for R.layout.item_backup_course.
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class ItemBackupCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clCourseMore;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemBackupCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCourseMore, @NonNull RecyclerView rvDetail,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCourseMore = clCourseMore;
    this.rvDetail = rvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The root is inflated with parent only for
   * layout parameters and is attached by addView afterwards.
   */
  @NonNull
  public static ItemBackupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_backup_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cl_course_more, rv_detail, tv_title, and id is set before each, so a
   * break leaves it naming the first view that is absent. The root has no field of its own beyond
   * getRoot and is cast to LinearLayout when the binding is built.
   */
  @NonNull
  public static ItemBackupCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_course_more;
      LinearLayout clCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (clCourseMore == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBackupCourseBinding((LinearLayout) rootView, clCourseMore, rvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
