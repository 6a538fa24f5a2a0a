/*
 * Maps R.layout.activity_love_personal onto six typed fields: two TextView buttons, the clNickname
 * container, the avatar image, the llInfo LinearLayout and the nickname text. inflate always
 * defers to bind, which checks the ids in a fixed order and throws on the first one that is
 * absent. Because of that check, the private constructor only ever receives non-null views.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 6 views of R.layout.activity_love_personal under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityLovePersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked each
   * argument.
   */
  private ActivityLovePersonalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      btnCancel, @NonNull TextView btnLogout, @NonNull ConstraintLayout clNickname, @NonNull
      ImageView ivAvatar, @NonNull LinearLayout llInfo, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
    this.clNickname = clNickname;
    this.ivAvatar = ivAvatar;
    this.llInfo = llInfo;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLovePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLovePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_love_personal, parent, false);
    // The root is added after inflation instead of letting the inflater attach it, so both the
    // attached and the detached case return through bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLovePersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run btn_cancel, btn_logout, cl_nickname, iv_avatar, ll_info, tv_nick_name. If both
    // iv_avatar and ll_info are missing, only iv_avatar is reported, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ActivityLovePersonalBinding((ConstraintLayout) rootView, btnCancel, btnLogout,
          clNickname, ivAvatar, llInfo, tvNickName);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
