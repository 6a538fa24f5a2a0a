/*
 * Binds the activity_driving_guide layout, whose RelativeLayout root holds a banner and two text
 * views, into final fields that need no further id lookups. inflate creates the layout and hands
 * it to bind. bind finds each child in order and throws naming the first one that is absent. The
 * root doubles as layoutBanner, so getRoot and layoutBanner return the same object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import cn.bingoogolapple.bgabanner.BGABanner;

public final class ActivityDrivingGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner bannerGuideBackground;

  @NonNull
  public final AppCompatTextView btnGuideEnter;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final AppCompatTextView tvGuideSkip;

  /**
   * Receives the root twice from bind, once as rootView and once as layoutBanner.
   */
  private ActivityDrivingGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerGuideBackground, @NonNull AppCompatTextView btnGuideEnter,
      @NonNull RelativeLayout layoutBanner, @NonNull AppCompatTextView tvGuideSkip) {
    this.rootView = rootView;
    this.bannerGuideBackground = bannerGuideBackground;
    this.btnGuideEnter = btnGuideEnter;
    this.layoutBanner = layoutBanner;
    this.tvGuideSkip = tvGuideSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind
    // requires; attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_driving_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner_guide_background;
      BGABanner bannerGuideBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideBackground == null) {
        break missingId;
      }

      id = R.id.btn_guide_enter;
      AppCompatTextView btnGuideEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideEnter == null) {
        break missingId;
      }

      // layoutBanner is the root itself, and findChildViewById never matches the root, so it is
      // taken by cast instead of being looked up and can never be reported missing.
      RelativeLayout layoutBanner = (RelativeLayout) rootView;

      id = R.id.tv_guide_skip;
      AppCompatTextView tvGuideSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      return new ActivityDrivingGuideBinding((RelativeLayout) rootView, bannerGuideBackground,
          btnGuideEnter, layoutBanner, tvGuideSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
