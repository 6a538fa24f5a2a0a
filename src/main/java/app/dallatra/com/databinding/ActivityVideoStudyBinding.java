/*
 * Gives typed access to the activity_video_study layout, whose root is a StatusLayout holding a
 * StandardGSYVideoPlayer. inflate loads the layout and passes its root to bind. bind looks up only
 * the player by id and exposes the root twice, once through getRoot and once as courseSdutyStatus.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoStudyBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it by casting the root itself.
   */
  @NonNull
  public final StatusLayout courseSdutyStatus;

  @NonNull
  public final StandardGSYVideoPlayer pvVideoPlayView;

  private ActivityVideoStudyBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout courseSdutyStatus,
      @NonNull StandardGSYVideoPlayer pvVideoPlayView) {
    this.rootView = rootView;
    this.courseSdutyStatus = courseSdutyStatus;
    this.pvVideoPlayView = pvVideoPlayView;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root that bind expects;
    // the optional parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_video_study, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to StatusLayout before any lookup, so a root of another type throws
   * ClassCastException before a missing player could be reported.
   */
  @NonNull
  public static ActivityVideoStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    StatusLayout courseSdutyStatus = (StatusLayout) rootView;

    int id;
    // With only one lookup, reaching the throw means pv_video_play_view was not found under the
    // root.
    missingId: {
      id = R.id.pv_video_play_view;
      // The typed assignment casts the generic result, so a view with this id of another class
      // throws ClassCastException.
      StandardGSYVideoPlayer pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (pvVideoPlayView == null) {
        break missingId;
      }

      return new ActivityVideoStudyBinding((StatusLayout) rootView, courseSdutyStatus,
          pvVideoPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
