/*
 * Binds activity_dra_login: under its ConstraintLayout root it finds two TextViews, a CheckBox, a
 * nested ConstraintLayout, two EditTexts and a FrameLayout. The inflate overloads create the view
 * tree and pass it to bind. bind resolves the seven ids in order and builds the binding only when
 * each is found; otherwise it throws NullPointerException with the first missing id's resource
 * name.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 7 views of R.layout.activity_dra_login under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * A separate view from rootView: findChildViewById skips the view it is called on, so cl_root
   * must sit inside the root for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBack;

  private ActivityDraLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCode,
      @NonNull TextView btnNext, @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull FrameLayout flBack) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnNext = btnNext;
    this.cbAgreement = cbAgreement;
    this.clRoot = clRoot;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.flBack = flBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dra_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup first sets id, so a break leaves id on the failing view. For example, if et_code
    // is absent, the four earlier checks pass and the error names et_code, even if et_phone is
    // absent too.
    missingId: {
      id = R.id.btn_code;
      TextView btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      // Arguments are positional: btnCode and btnNext are both TextViews, and etCode and etPhone
      // are both EditTexts. Swapping either pair would compile yet bind the wrong views.
      return new ActivityDraLoginBinding((ConstraintLayout) rootView, btnCode, btnNext, cbAgreement,
          clRoot, etCode, etPhone, flBack);
    }
    // The resource name is in the package:type/entry form, for example ending in :id/et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
