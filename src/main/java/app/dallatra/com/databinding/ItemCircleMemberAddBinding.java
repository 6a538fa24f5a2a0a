/*
 * Wraps the item_circle_member_add layout in typed fields: a RoundedImageView from the makeramen
 * library, the root again as rootAdd, and a nickname text view. The inflate overloads create the
 * tree and pass it to bind. bind checks iv_member and then tv_nickname, and throws a
 * NullPointerException naming the first one missing. Because the root is cast to ConstraintLayout,
 * the layout's top element must be one.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCircleMemberAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivMember;

  @NonNull
  public final ConstraintLayout rootAdd;

  @NonNull
  public final AppCompatTextView tvNickname;

  private ItemCircleMemberAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivMember, @NonNull ConstraintLayout rootAdd,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.ivMember = ivMember;
    this.rootAdd = rootAdd;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent and is attached only by the manual addView; that
    // call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleMemberAddBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // iv_member is checked first, so if both views are missing the error names iv_member and
    // tv_nickname is never searched for.
    missingId: {
      id = R.id.iv_member;
      RoundedImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      // rootAdd refers to the root view itself, found by casting instead of by an id lookup; a
      // root of another type throws ClassCastException.
      ConstraintLayout rootAdd = (ConstraintLayout) rootView;

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemCircleMemberAddBinding((ConstraintLayout) rootView, ivMember, rootAdd,
          tvNickname);
    }
    // id holds whichever of iv_member or tv_nickname failed, and its full resource name, such as
    // package:id/tv_nickname, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
