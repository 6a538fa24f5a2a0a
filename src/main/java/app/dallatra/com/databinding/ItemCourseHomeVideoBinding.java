/*
 * Gives typed access to the views of the item_course_home_video layout: an image, a number
 * container, and four text views under a ConstraintLayout root. Both inflate overloads end in
 * bind, which first takes the root itself as clVideo and then searches for six children. It throws
 * a NullPointerException naming the first id that is absent. Because clVideo is the root, it and
 * getRoot() return the same view.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseHomeVideoBinding implements ViewBinding {
  /**
   * Top view of the layout; the same instance is stored in clVideo.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself rather than a descendant: bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final RoundedImageView ivCourse;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final AppCompatTextView tagNew;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  @NonNull
  public final AppCompatTextView tvVideoType;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemCourseHomeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideo, @NonNull RoundedImageView ivCourse,
      @NonNull LinearLayout llNumber, @NonNull AppCompatTextView tagNew,
      @NonNull AppCompatTextView tvVideoName, @NonNull AppCompatTextView tvVideoTime,
      @NonNull AppCompatTextView tvVideoType) {
    this.rootView = rootView;
    this.clVideo = clVideo;
    this.ivCourse = ivCourse;
    this.llNumber = llNumber;
    this.tagNew = tagNew;
    this.tvVideoName = tvVideoName;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoType = tvVideoType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is not attached.
   */
  @NonNull
  public static ItemCourseHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does. A null parent with attachToParent
    // true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_course_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing root, checking that the six searched ids are all present beneath it.
   */
  @NonNull
  public static ItemCourseHomeVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is searched for.
      ConstraintLayout clVideo = (ConstraintLayout) rootView;

      // From here on, each break leaves id set to the missing view. For example, a missing tag_new
      // is reported after iv_course and ll_number were found.
      id = R.id.iv_course;
      RoundedImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tag_new;
      AppCompatTextView tagNew = ViewBindings.findChildViewById(rootView, id);
      if (tagNew == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      AppCompatTextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView and clVideo are passed as the same
      // object.
      return new ItemCourseHomeVideoBinding((ConstraintLayout) rootView, clVideo, ivCourse, llNumber,
          tagNew, tvVideoName, tvVideoTime, tvVideoType);
    }
    // Converts the id of the missing view into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
