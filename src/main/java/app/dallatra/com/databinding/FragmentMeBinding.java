/*
 * Binds the fragment_me layout to typed fields, so callers reach its ten child views and its
 * ConstraintLayout root without their own id lookups. Both inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind. A caller that already has an inflated root can
 * call bind directly. bind resolves the children in a fixed order and builds the object only when
 * all of them are present; otherwise it throws and names the first id it could not find.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final RoundedImageView ivAvatarDefault;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivMsgDot;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivSettingDot;

  @NonNull
  public final LinearLayout llMeTitle;

  @NonNull
  public final RecyclerView rvMe;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvNicknameAlpha;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSetting,
      @NonNull RoundedImageView ivAvatarDefault, @NonNull AppCompatImageView ivMsg,
      @NonNull AppCompatImageView ivMsgDot, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivSettingDot, @NonNull LinearLayout llMeTitle,
      @NonNull RecyclerView rvMe, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvNicknameAlpha) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.ivAvatarDefault = ivAvatarDefault;
    this.ivMsg = ivMsg;
    this.ivMsgDot = ivMsgDot;
    this.ivSetting = ivSetting;
    this.ivSettingDot = ivSettingDot;
    this.llMeTitle = llMeTitle;
    this.rvMe = rvMe;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNicknameAlpha = tvNicknameAlpha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-based layout params; the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the call returns the layout's own root rather than parent; a
    // non-null parent is still used to build the root's layout params from its XML attributes.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no guard.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break; id is
    // set before each lookup so it still holds the failing id at that point.
    missingId: {
      id = R.id.fl_setting;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException rather than breaking out.
      FrameLayout flSetting = ViewBindings.findChildViewById(rootView, id);
      if (flSetting == null) {
        break missingId;
      }

      id = R.id.iv_avatar_default;
      RoundedImageView ivAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDefault == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_dot;
      AppCompatImageView ivMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgDot == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_dot;
      AppCompatImageView ivSettingDot = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingDot == null) {
        break missingId;
      }

      id = R.id.ll_me_title;
      LinearLayout llMeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMeTitle == null) {
        break missingId;
      }

      id = R.id.rv_me;
      RecyclerView rvMe = ViewBindings.findChildViewById(rootView, id);
      if (rvMe == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname_alpha;
      AppCompatTextView tvNicknameAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameAlpha == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new FragmentMeBinding((ConstraintLayout) rootView, flSetting, ivAvatarDefault, ivMsg,
          ivMsgDot, ivSetting, ivSettingDot, llMeTitle, rvMe, smartRefreshLayout,
          tvNicknameAlpha);
    }
    // Converts the numeric id into its resource name; for example, a failed rv_me lookup gives a
    // name ending in id/rv_me.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
