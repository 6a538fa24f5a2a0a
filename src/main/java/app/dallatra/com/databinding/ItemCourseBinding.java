/*
 * Gives typed access to the views of the item_course layout: a rounded image, a lock icon, three
 * text views, and the root itself. Inflation goes through bind, which searches for five children
 * by id and throws a NullPointerException naming the first one that is absent. The rootItem field
 * is not searched for; it is the root view cast to LinearLayout, so it and getRoot() are the same
 * object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCourseBinding implements ViewBinding {
  /**
   * Top view of the layout; the same instance is also stored in rootItem.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coreCourseVideo;

  @NonNull
  public final AppCompatTextView freePlay;

  @NonNull
  public final AppCompatImageView ivVideoLock;

  /**
   * Refers to the root view itself, not to a descendant; bind fills it by casting rootView.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  /**
   * Private, so construction goes only through bind, which guarantees each argument is non-null.
   */
  private ItemCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coreCourseVideo, @NonNull AppCompatTextView freePlay,
      @NonNull AppCompatImageView ivVideoLock, @NonNull LinearLayout rootItem,
      @NonNull AppCompatTextView tvVideoName, @NonNull AppCompatTextView tvVideoStatus) {
    this.rootView = rootView;
    this.coreCourseVideo = coreCourseVideo;
    this.freePlay = freePlay;
    this.ivVideoLock = ivVideoLock;
    this.rootItem = rootItem;
    this.tvVideoName = tvVideoName;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent and therefore no parent layout params.
   */
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does so only on request. attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing root, throwing if any of the five searched ids is missing.
   */
  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the view that was not found; the code after the
    // block turns it into the error message.
    missingId: {
      id = R.id.core_course_video;
      RoundedImageView coreCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (coreCourseVideo == null) {
        break missingId;
      }

      id = R.id.free_play;
      AppCompatTextView freePlay = ViewBindings.findChildViewById(rootView, id);
      if (freePlay == null) {
        break missingId;
      }

      id = R.id.iv_video_lock;
      AppCompatImageView ivVideoLock = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLock == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first three children were found.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      AppCompatTextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; rootView and rootItem are passed as the same
      // object.
      return new ItemCourseBinding((LinearLayout) rootView, coreCourseVideo, freePlay, ivVideoLock,
          rootItem, tvVideoName, tvVideoStatus);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
