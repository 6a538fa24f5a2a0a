/*
 * Binds the item_text layout, a ConstraintLayout root holding two text views, itemTv and port, so
 * callers reach them without id lookups. The inflate methods produce the root and pass it to bind,
 * which succeeds only when both children are found.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.core.R;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemTv;

  @NonNull
  public final AppCompatTextView port;

  private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView itemTv,
      @NonNull AppCompatTextView port) {
    this.rootView = rootView;
    this.itemTv = itemTv;
    this.port = port;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemTextBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The view is added to parent below when asked,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemTextBinding.bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks item_tv before port, so when both are absent the thrown message names item_tv.
      id = R.id.item_tv;
      AppCompatTextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.port;
      AppCompatTextView port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root view is not a ConstraintLayout.
      return new ItemTextBinding((ConstraintLayout) rootView, itemTv, port);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
