/*
 * Holds typed references to the views of the item_back_course_detail layout: a LinearLayout root
 * with a rounded image, a lock image and two text views. inflate builds the tree and passes its
 * root to bind. bind resolves the four children by ID in order and throws on the first one that is
 * absent, naming it.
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

/**
 * Binding implementation for R.layout.item_back_course_detail.
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class ItemBackCourseDetailBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; rootItem refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the makeramen RoundedImageView, so the view with this ID must be of that class or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView coreCourseVideo;

  @NonNull
  public final AppCompatImageView ivVideoLock;

  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoStatus;

  private ItemBackCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coreCourseVideo, @NonNull AppCompatImageView ivVideoLock,
      @NonNull LinearLayout rootItem, @NonNull AppCompatTextView tvVideoName,
      @NonNull AppCompatTextView tvVideoStatus) {
    this.rootView = rootView;
    this.coreCourseVideo = coreCourseVideo;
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

  @NonNull
  public static ItemBackCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets layout parameters suited to
   * parent. If attachToParent is true, parent must be non-null for the addView below.
   */
  @NonNull
  public static ItemBackCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_back_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is written to id before its lookup, so a break leaves id naming the first absent
   * child. The lookup order is core_course_video, iv_video_lock, tv_video_name, tv_video_status.
   */
  @NonNull
  public static ItemBackCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.core_course_video;
      RoundedImageView coreCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (coreCourseVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_lock;
      AppCompatImageView ivVideoLock = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLock == null) {
        break missingId;
      }

      // The root holds this ID itself and findChildViewById searches only its descendants, so the
      // root is cast instead; a root that is not a LinearLayout throws ClassCastException.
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

      return new ItemBackCourseDetailBinding((LinearLayout) rootView, coreCourseVideo, ivVideoLock,
          rootItem, tvVideoName, tvVideoStatus);
    }
    // Turns the failed ID into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
