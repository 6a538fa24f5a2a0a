/*
 * Binds the item_traffic_reader layout, which uses the same two child IDs, iv_sign and
 * tv_sign_tips, as the collect-detail item but comes from its own layout resource. inflate builds
 * the tree and passes it to bind. bind finds both children under the ConstraintLayout root and
 * returns an instance whose fields are never null, or throws naming the first absent ID.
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

public final class ItemTrafficReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final AppCompatTextView tvSignTips;

  private ItemTrafficReaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTrafficReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the parent only supplies layout parameters. A true flag
    // requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.item_traffic_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficReaderBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemTrafficReaderBinding((ConstraintLayout) rootView, ivSign, tvSignTips);
    }
    // id holds the last attempted lookup, so when iv_sign exists but tv_sign_tips does not, the
    // message names package:id/tv_sign_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
