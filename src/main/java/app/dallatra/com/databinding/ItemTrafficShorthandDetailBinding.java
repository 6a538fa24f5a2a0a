/*
 * Wraps a ConstraintLayout item with one image view and two text views so callers reach each child
 * as a typed field. The inflate overloads create the view and pass it to bind, and bind also works
 * on a view inflated elsewhere. bind resolves the three children in a fixed order and returns a
 * binding only when all three are present.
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

public final class ItemTrafficShorthandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSignTag;

  private ItemTrafficShorthandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSign, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvSignTag) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.tvContent = tvContent;
    this.tvSignTag = tvSignTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficShorthandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the inflated root that need a parent are not applied,
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficShorthandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_traffic_shorthand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficShorthandDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id that was not
    // found. For example, if iv_sign is found but tv_content is not, the block stops there and
    // tv_sign_tag is never searched.
    missingId: {
      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sign_tag;
      AppCompatTextView tvSignTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTag == null) {
        break missingId;
      }

      return new ItemTrafficShorthandDetailBinding((ConstraintLayout) rootView, ivSign, tvContent,
          tvSignTag);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the layout id, such as one ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
