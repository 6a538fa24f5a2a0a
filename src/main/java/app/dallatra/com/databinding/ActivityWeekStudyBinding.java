/*
 * Binds the activity_week_study layout, whose StatusLayout root wraps a PlayerView. inflate
 * creates the tree and passes it to bind. bind needs only one lookup, so it throws directly
 * instead of breaking out of a labelled block. The root is exposed both through getRoot and as
 * courseSdutyStatus.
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

import com.solrino.coach.widget.PlayerView;
import com.solrino.coach.widget.status.StatusLayout;

public final class ActivityWeekStudyBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout courseSdutyStatus;

  @NonNull
  public final PlayerView pvVideoPlayView;

  private ActivityWeekStudyBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout courseSdutyStatus, @NonNull PlayerView pvVideoPlayView) {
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
  public static ActivityWeekStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_week_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekStudyBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root of the wrong type throws ClassCastException before the
    // player view is searched for.
    StatusLayout courseSdutyStatus = (StatusLayout) rootView;

    int id = R.id.pv_video_play_view;
    PlayerView pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
    if (pvVideoPlayView == null) {
      // The only failure path for a missing view: the ID is turned into its resource name and
      // thrown in a NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ActivityWeekStudyBinding((StatusLayout) rootView, courseSdutyStatus,
        pvVideoPlayView);
  }
}
