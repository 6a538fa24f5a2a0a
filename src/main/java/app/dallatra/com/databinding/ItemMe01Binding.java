/*
 * Binds a ConstraintLayout item holding an avatar image, gender and vip icons, nickname and
 * vip-time rows with their texts, and a text view named btnBindCar. inflate produces the
 * item_me_01 tree, and bind looks up seven children by id in a fixed order. It throws with the
 * resource name of the first one absent. clAvatar is not looked up: it is the root cast, so
 * clAvatar and getRoot return one object. All fields are final, and the binding keeps no other
 * state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMe01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBindCar;

  /**
   * Aliases the root rather than a child, so changes made through clAvatar apply to the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llVipTime;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemMe01Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBindCar, @NonNull ConstraintLayout clAvatar,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivGender,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llVipTime, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnBindCar = btnBindCar;
    this.clAvatar = clAvatar;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivVip = ivVip;
    this.llNickname = llNickname;
    this.llVipTime = llVipTime;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMe01Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree is built detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMe01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMe01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run btn_bind_car, then the root cast, then iv_avatar, iv_gender, iv_vip,
      // ll_nickname, ll_vip_time, tv_nickname, tv_time; each step writes id first so a break
      // reports the exact failing view.
      id = R.id.btn_bind_car;
      AppCompatTextView btnBindCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after btn_bind_car
      // is found but before any other lookup.
      ConstraintLayout clAvatar = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Example: if ll_nickname and tv_time are both missing, the break happens here and the
      // exception names ll_nickname only; tv_time is never checked.
      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_vip_time;
      LinearLayout llVipTime = ViewBindings.findChildViewById(rootView, id);
      if (llVipTime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments follow field declaration order, not lookup order; clAvatar and the root are
      // passed as the same reference.
      return new ItemMe01Binding((ConstraintLayout) rootView, btnBindCar, clAvatar, ivAvatar,
          ivGender, ivVip, llNickname, llVipTime, tvNickname, tvTime);
    }
    // Only a break reaches this point, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
