/*
 * Wraps item_medal, whose LinearLayout root holds an AppCompatImageView and an AppCompatTextView,
 * and also exposes the root as rootMedal. Both inflate overloads inflate item_medal and pass the
 * root to bind, which returns an instance only when iv_medal and tv_name are found. Fields and
 * lookup order match ItemMeMedalBinding, which inflates a different layout.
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

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedal;

  /**
   * Aliases the root view: bind assigns rootView here, so no lookup is needed.
   */
  @NonNull
  public final LinearLayout rootMedal;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivMedal,
      @NonNull LinearLayout rootMedal, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.rootMedal = rootMedal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_medal;
      // The generic lookup is cast to AppCompatImageView on assignment, so another view type with
      // this id throws ClassCastException.
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // This cast runs after iv_medal is found but before tv_name is checked.
      LinearLayout rootMedal = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMedalBinding((LinearLayout) rootView, ivMedal, rootMedal, tvName);
    }
    // When this line is reached, id holds the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
