/*
 * Binds the view_base_title layout: a ConstraintLayout root holding a back container, three icon
 * images, an end container, a left image and three text views (tvRight, tvTitle, tvTitleBott).
 * Inflate creates the root and hands it to bind. bind looks up nine children by id and stops with
 * a NullPointerException at the first one missing; otherwise it builds an instance with every
 * field non-null. The root is exposed twice, through getRoot and through rootTitle.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.core.R;

public final class ViewBaseTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final AppCompatImageView icClear;

  @NonNull
  public final AppCompatImageView icCommon;

  @NonNull
  public final AppCompatImageView icCommon2;

  @NonNull
  public final LinearLayout llEnd;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootTitle;

  /**
   * Typed as an image view, not a text view, so text setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleBott;

  private ViewBaseTitleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flBack,
      @NonNull AppCompatImageView icClear, @NonNull AppCompatImageView icCommon,
      @NonNull AppCompatImageView icCommon2, @NonNull LinearLayout llEnd,
      @NonNull ConstraintLayout rootTitle, @NonNull AppCompatImageView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleBott) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.icClear = icClear;
    this.icCommon = icCommon;
    this.icCommon2 = icCommon2;
    this.llEnd = llEnd;
    this.rootTitle = rootTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleBott = tvTitleBott;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewBaseTitleBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens in the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewBaseTitleBinding.bind(root);
  }

  @NonNull
  public static ViewBaseTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break, id still holds the id of the view
      // that failed. The order here decides which one is named when several are absent.
      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ic_clear;
      AppCompatImageView icClear = ViewBindings.findChildViewById(rootView, id);
      if (icClear == null) {
        break missingId;
      }

      id = R.id.ic_common;
      AppCompatImageView icCommon = ViewBindings.findChildViewById(rootView, id);
      if (icCommon == null) {
        break missingId;
      }

      id = R.id.ic_common_2;
      AppCompatImageView icCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (icCommon2 == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      // No lookup is made for rootTitle, since it is the root itself. This step leaves id
      // unchanged, so a later miss still reports the right view. A root that is not a
      // ConstraintLayout fails here with ClassCastException before tvLeft is searched.
      ConstraintLayout rootTitle = (ConstraintLayout) rootView;

      id = R.id.tvLeft;
      AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBott;
      AppCompatTextView tvTitleBott = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBott == null) {
        break missingId;
      }

      return new ViewBaseTitleBinding((ConstraintLayout) rootView, flBack, icClear, icCommon,
          icCommon2, llEnd, rootTitle, tvLeft, tvRight, tvTitle, tvTitleBott);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
