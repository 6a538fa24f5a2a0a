/*
 * Binds R.layout.activity_dra_setting. inflate builds the tree, and bind looks up one
 * SettingItemView, dra_permission, below a ConstraintLayout root. The result holds that view and
 * the root, or bind throws naming the id when the view is absent.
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

/**
 * Holds the 0 views of R.layout.activity_dra_setting under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView draPermission;

  private ActivityDraSettingBinding(@NonNull ConstraintLayout rootView, @NonNull SettingItemView draPermission) {
    this.rootView = rootView;
    this.draPermission = draPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the inflated root as the return value.
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dra_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraSettingBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before any lookup or resource access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id = R.id.dra_permission;
    SettingItemView draPermission = ViewBindings.findChildViewById(rootView, id);
    if (draPermission == null) {
      // Builds the message from the full resource name, which gives the package, type and entry of
      // dra_permission.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityDraSettingBinding((ConstraintLayout) rootView, draPermission);
  }
}
