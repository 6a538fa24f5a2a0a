/*
 * Wraps the item_traffic_collect_detail layout so callers reach its sign image and tip text
 * through typed fields instead of repeated lookups. Callers either call inflate, which builds the
 * view tree and hands it to bind, or call bind on a tree that already exists. Both paths end in
 * the private constructor, so every instance holds non-null references to the root and both
 * children. bind throws if either child ID is absent under the root.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemTrafficCollectDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final AppCompatTextView tvSignTips;

  private ItemTrafficCollectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSign, @NonNull AppCompatTextView tvSignTips) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.tvSignTips = tvSignTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters, then adds
    // the view only when asked. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_traffic_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficCollectDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      AppCompatTextView tvSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ItemTrafficCollectDetailBinding((ConstraintLayout) rootView, ivSign, tvSignTips);
    }
    // id still holds the ID whose lookup failed. For example, a tree with iv_sign but no
    // tv_sign_tips gives a name of the form package:id/tv_sign_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
