/*
 * Binds the item_traffic_question layout: a ShadowLayout card, a FrameLayout container, an image
 * and two text views inside a ConstraintLayout root. inflate creates the tree and calls bind, and
 * bind resolves each child in field order and fails on the first absent ID. The root appears
 * twice, as rootView returned by getRoot and as rootItem, so both fields point at the same object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.lihang.ShadowLayout;

public final class ItemTrafficQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout cardOption;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivOptionContent;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatTextView tvOption;

  @NonNull
  public final AppCompatTextView tvOptionContent;

  private ItemTrafficQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout cardOption, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView ivOptionContent, @NonNull ConstraintLayout rootItem,
      @NonNull AppCompatTextView tvOption, @NonNull AppCompatTextView tvOptionContent) {
    this.rootView = rootView;
    this.cardOption = cardOption;
    this.flContainer = flContainer;
    this.ivOptionContent = ivOptionContent;
    this.rootItem = rootItem;
    this.tvOption = tvOption;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the parent only supplies layout parameters. The manual add below
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_traffic_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.card_option;
      ShadowLayout cardOption = ViewBindings.findChildViewById(rootView, id);
      if (cardOption == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_option_content;
      AppCompatImageView ivOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionContent == null) {
        break missingId;
      }

      // rootItem is the root itself, taken by cast because findChildViewById searches the root's
      // children and their descendants, never the root. No null check applies. If the root is not
      // a ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tv_option;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      AppCompatTextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      // rootView and rootItem receive the same reference, so layout changes made through either
      // field affect the same view.
      return new ItemTrafficQuestionBinding((ConstraintLayout) rootView, cardOption, flContainer,
          ivOptionContent, rootItem, tvOption, tvOptionContent);
    }
    // Reports the ID that failed. For example, a tree lacking only tv_option yields a name of the
    // form package:id/tv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
