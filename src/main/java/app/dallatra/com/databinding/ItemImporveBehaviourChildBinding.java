/*
 * Binds a ConstraintLayout item holding a RoundedImageView and a text view, both looked up by id
 * under the root. bind checks core_course_video first and tv_video_name second, stops at the first
 * one that is absent and throws with that id's resource name. rootItem is simply the root cast, so
 * it needs no lookup and cannot be missing.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemImporveBehaviourChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coreCourseVideo;

  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatTextView tvVideoName;

  private ItemImporveBehaviourChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coreCourseVideo, @NonNull ConstraintLayout rootItem,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.coreCourseVideo = coreCourseVideo;
    this.rootItem = rootItem;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImporveBehaviourChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImporveBehaviourChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding to parent happens separately so
    // attachToParent can be honoured after inflation, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_imporve_behaviour_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImporveBehaviourChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step writes id before its lookup so a break reports exactly the view that failed; if
      // the image is present but tv_video_name is not, the message names tv_video_name.
      id = R.id.core_course_video;
      RoundedImageView coreCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (coreCourseVideo == null) {
        break missingId;
      }

      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      return new ItemImporveBehaviourChildBinding((ConstraintLayout) rootView, coreCourseVideo,
          rootItem, tvVideoName);
    }
    // Only a break reaches this point, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
