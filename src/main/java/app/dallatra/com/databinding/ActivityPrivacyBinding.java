/*
 * Binds the activity_privacy layout, exposing its ConstraintLayout root and two SettingItemView
 * children. inflate delegates to bind, which looks both children up below the root in order and
 * constructs the binding only when both are present. Otherwise it throws, naming the first missing
 * id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.SettingItemView;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView privacyViewCommon1;

  @NonNull
  public final SettingItemView privacyViewCommon2;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView privacyViewCommon1, @NonNull SettingItemView privacyViewCommon2) {
    this.rootView = rootView;
    this.privacyViewCommon1 = privacyViewCommon1;
    this.privacyViewCommon2 = privacyViewCommon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set layout params; adding is a separate step, so
    // the binding is built the same way in both cases.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it identifies the failed view. If
      // privacy_view_common_1 is present and privacy_view_common_2 is absent, the message names
      // privacy_view_common_2.
      id = R.id.privacy_view_common_1;
      SettingItemView privacyViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyViewCommon1 == null) {
        break missingId;
      }

      id = R.id.privacy_view_common_2;
      SettingItemView privacyViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyViewCommon2 == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, privacyViewCommon1,
          privacyViewCommon2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
