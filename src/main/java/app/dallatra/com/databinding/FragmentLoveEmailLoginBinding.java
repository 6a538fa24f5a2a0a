/*
 * Binds R.layout.fragment_love_email_login: inflate builds the view tree and hands it to bind,
 * which finds the six required children by id and passes them to the private constructor. A
 * missing child stops bind with a NullPointerException naming that id, so a returned instance
 * always has every field set.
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
 * Holds the 6 views of R.layout.fragment_love_email_login under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class FragmentLoveEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPwd;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private FragmentLoveEmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      btnNext, @NonNull TextView btnPwd, @NonNull CheckBox cbAgreement, @NonNull EditText etEmail,
      @NonNull EditText etPwd, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPwd = btnPwd;
    this.cbAgreement = cbAgreement;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.tvRegister = tvRegister;
  }

  /**
   * Returns the ConstraintLayout root, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentLoveEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; the root is added by hand below so this method always
    // returns the root, not the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_love_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all six ids, or the final cast or a lookup fails.
   */
  @NonNull
  public static FragmentLoveEmailLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_next;
      // Declared as TextView, so any TextView subclass with this id, such as a Button, is
      // accepted; an unrelated view class throws ClassCastException.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pwd;
      TextView btnPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnPwd == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // Must be a CheckBox or subclass; a plain TextView with this id fails the cast.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null.
      return new FragmentLoveEmailLoginBinding((ConstraintLayout) rootView, btnNext, btnPwd,
          cbAgreement, etEmail, etPwd, tvRegister);
    }
    // For example, with et_pwd absent, id still holds R.id.et_pwd and the message ends with
    // id/et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
