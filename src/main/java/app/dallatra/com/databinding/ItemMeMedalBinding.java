/*
 * Wraps item_me_medal, a LinearLayout root with an AppCompatImageView and an AppCompatTextView,
 * and exposes the root a second time as rootMedal. The inflate overloads inflate the layout and
 * delegate to bind, which finds both children before the private constructor runs. Its ids and
 * field types match ItemMedalBinding, and only the inflated layout differs.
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

public final class ItemMeMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedal;

  /**
   * Same object as getRoot(), assigned from the root in bind rather than looked up.
   */
  @NonNull
  public final LinearLayout rootMedal;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemMeMedalBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivMedal,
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
  public static ItemMeMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_me_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeMedalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both iv_medal and tv_name are missing, the exception names iv_medal because it is
      // checked first.
      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a LinearLayout and has no
      // iv_medal reports the missing view. With iv_medal present, the same root throws
      // ClassCastException before tv_name is checked.
      LinearLayout rootMedal = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMeMedalBinding((LinearLayout) rootView, ivMedal, rootMedal, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
