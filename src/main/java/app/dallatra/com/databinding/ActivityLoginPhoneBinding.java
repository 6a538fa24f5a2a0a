/*
 * Holds typed references to the views of the phone-login layout, so callers reach them without
 * repeated lookups. Both inflate overloads inflate R.layout.activity_login_phone and hand the new
 * root to bind. bind finds fourteen child views by id, stops at the first one that is absent, and
 * otherwise passes them with the root to the private constructor. Every field is final and set
 * once. getRoot returns the ConstraintLayout under which all the others were found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.view.ClearEditText;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type is why bind must cast
   * the root before a binding can be built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView cbAgreement;

  @NonNull
  public final LinearLayout clAgreement;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final AppCompatEditText inviteCode;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final LinearLayout loginPhoneBox;

  @NonNull
  public final AppCompatTextView tvAnd;

  @NonNull
  public final AppCompatTextView tvLoginDesc;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final AppCompatTextView tvMask;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvService;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. It stores
   * the references without further checks.
   */
  private ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatTextView cbAgreement,
      @NonNull LinearLayout clAgreement, @NonNull ClearEditText etPhone,
      @NonNull FrameLayout flClose, @NonNull AppCompatEditText inviteCode,
      @NonNull AppCompatImageView ivChecked, @NonNull LinearLayout loginPhoneBox,
      @NonNull AppCompatTextView tvAnd, @NonNull AppCompatTextView tvLoginDesc,
      @NonNull AppCompatTextView tvLoginTitle, @NonNull AppCompatTextView tvMask,
      @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvService) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.etPhone = etPhone;
    this.flClose = flClose;
    this.inviteCode = inviteCode;
    this.ivChecked = ivChecked;
    this.loginPhoneBox = loginPhoneBox;
    this.tvAnd = tvAnd;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginTitle = tvLoginTitle;
    this.tvMask = tvMask;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent, the inflater does not
   * resolve the root tag's layout attributes against any container.
   */
  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root rather
    // than the parent, and bind receives the view it expects. Passing parent still lets the root's
    // layout parameters be generated from it.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so that a failed lookup leaves this exact id for the
      // code after the block to report.
      id = R.id.btn_login;
      // findChildViewById searches only beneath rootView and returns null when nothing matches. If
      // a match exists but is not an AppCompatButton, the assignment throws ClassCastException
      // instead of the missing-view error.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      AppCompatTextView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      LinearLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.invite_code;
      AppCompatEditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.login_phone_box;
      LinearLayout loginPhoneBox = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneBox == null) {
        break missingId;
      }

      id = R.id.tv_and;
      AppCompatTextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      AppCompatTextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      AppCompatTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all fourteen lookups have succeeded.
      return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, btnLogin, cbAgreement,
          clAgreement, etPhone, flClose, inviteCode, ivChecked, loginPhoneBox, tvAnd, tvLoginDesc,
          tvLoginTitle, tvMask, tvPrivacy, tvService);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name, such as
    // app.dallatra.com:id/btn_login, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in declaration order is reported; later ones are never checked.
    // Because the type is NullPointerException, a handler for that type also catches a layout that
    // lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
