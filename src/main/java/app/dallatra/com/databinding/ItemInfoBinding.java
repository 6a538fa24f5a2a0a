/*
 * Binds an info row laid out in a ConstraintLayout: an arrow image, a divider view, a value text
 * and a title text. inflate turns the item_info layout into a tree, and bind looks up the four
 * children in a fixed order. A layout missing several of them therefore reports only the first in
 * that order. None of the fields aliases the root; all four come from separate lookups.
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

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfoArrow;

  /**
   * Typed only as View, so any view class carrying iv_setting_line satisfies the lookup, and
   * callers get only generic View methods.
   */
  @NonNull
  public final View ivSettingLine;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvInfoTitle;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivInfoArrow,
      @NonNull View ivSettingLine, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvInfoTitle) {
    this.rootView = rootView;
    this.ivInfoArrow = ivInfoArrow;
    this.ivSettingLine = ivSettingLine;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run iv_info_arrow, iv_setting_line, tv_info, tv_info_title; id always holds the one
      // being tried, and the throw after the block reports it.
      id = R.id.iv_info_arrow;
      AppCompatImageView ivInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting_line;
      View ivSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLine == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      AppCompatTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException here only when all four children are present.
      return new ItemInfoBinding((ConstraintLayout) rootView, ivInfoArrow, ivSettingLine, tvInfo,
          tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
