/*
 * Binds R.layout.fragment_love_phone_login to six required child views under a ConstraintLayout
 * root. Both inflate overloads feed bind, which checks ids one by one and either constructs the
 * instance or throws NullPointerException naming the first missing id, so no field of a returned
 * instance is null.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 6 views of R.layout.fragment_love_phone_login under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class FragmentLovePhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so an instance only ever comes from bind after all six views were found.
   */
  private FragmentLovePhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      btnCode, @NonNull TextView btnNext, @NonNull CheckBox cbAgreement, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnNext = btnNext;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvRegister = tvRegister;
  }

  /**
   * Returns the ConstraintLayout root without the caller needing a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentLovePhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLovePhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the result is the root; a requested attach is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_love_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; any view class passes the lookups, but
   * the final cast does not.
   */
  @NonNull
  public static FragmentLovePhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it names the view that was not
      // found.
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
      // A non-CheckBox view with this id throws ClassCastException here, not the missing-view
      // exception.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // Must be an EditText or subclass.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new FragmentLovePhoneLoginBinding((ConstraintLayout) rootView, btnCode, btnNext,
          cbAgreement, etCode, etPhone, tvRegister);
    }
    // With et_phone absent, for example, id still equals R.id.et_phone and the message ends with
    // id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
