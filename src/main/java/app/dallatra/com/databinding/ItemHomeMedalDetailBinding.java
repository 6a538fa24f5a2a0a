/*
 * Holds typed references for the item_home_medal_detail layout: a medal image and a name text
 * inside a LinearLayout root that is also exposed as rootMedal. bind looks up both children and
 * throws when either is absent. inflate creates the tree first and then hands it to bind.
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

public final class ItemHomeMedalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final LinearLayout rootMedal;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemHomeMedalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMedal, @NonNull LinearLayout rootMedal,
      @NonNull AppCompatTextView tvName) {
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
  public static ItemHomeMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; use the three-argument overload to get layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned root is the item itself; attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMedalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_medal is tried first, so when both children are missing the message names iv_medal.
    missingId: {
      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // The root becomes rootMedal; a root of another type throws ClassCastException instead of
      // the missing-view error.
      LinearLayout rootMedal = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeMedalDetailBinding((LinearLayout) rootView, ivMedal, rootMedal, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
