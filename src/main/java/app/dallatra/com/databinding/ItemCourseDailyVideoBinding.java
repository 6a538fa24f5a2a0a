/*
 * Gives typed access to the views of the item_course_daily_video layout, whose root is a
 * ConstraintLayout. It holds a list, a title, a "more" container, an empty-state container, and a
 * status icon and text. The inflate overloads produce the root and pass it to bind. bind searches
 * for six children in order and throws a NullPointerException naming the first id that is absent;
 * otherwise it returns an immutable binding. Fields are set once in the private constructor, so a
 * binding always reflects the tree it was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.solrino.coach.widget.status.SmartTextView;

public final class ItemCourseDailyVideoBinding implements ViewBinding {
  /**
   * Top view of the layout, a ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCourseMore;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  @NonNull
  public final SmartTextView ivStatusText;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvCourseVideo;

  @NonNull
  public final AppCompatTextView tvHomeTitle;

  /**
   * Private, so all instances pass through the checks in bind.
   */
  private ItemCourseDailyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCourseMore, @NonNull LottieAnimationView ivStatusIcon,
      @NonNull SmartTextView ivStatusText, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvCourseVideo, @NonNull AppCompatTextView tvHomeTitle) {
    this.rootView = rootView;
    this.clCourseMore = clCourseMore;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusText = ivStatusText;
    this.llEmpty = llEmpty;
    this.rvCourseVideo = rvCourseVideo;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemCourseDailyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDailyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the binding is built on
    // the same root either way. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_daily_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Verifies that the six required children exist under rootView and wraps them.
   */
  @NonNull
  public static ItemCourseDailyVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks here with id naming it. For example, if
    // rv_course_video is absent, the four earlier views are found, id becomes
    // R.id.rv_course_video, and tv_home_title is never looked up.
    missingId: {
      id = R.id.cl_course_more;
      LinearLayout clCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (clCourseMore == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_course_video;
      RecyclerView rvCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseVideo == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      AppCompatTextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is of another type.
      return new ItemCourseDailyVideoBinding((ConstraintLayout) rootView, clCourseMore, ivStatusIcon,
          ivStatusText, llEmpty, rvCourseVideo, tvHomeTitle);
    }
    // Looks up the resource name of the failing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
