/*
 * Binds R.layout.fragment_love_email_register, checking for ten required children, one of them the
 * nested ConstraintLayout clInvite with the invite-code field. inflate creates the tree and
 * delegates to bind; bind checks ids in a fixed order, stops at the first absent one and throws,
 * or passes all ten to the private constructor. The fields are final and refer to views inside the
 * live hierarchy that getRoot returns.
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
 * Holds the 10 views of R.layout.fragment_love_email_register under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class FragmentLoveEmailRegisterBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPwd;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * A child ConstraintLayout, distinct from rootView; it is looked up and required like any other
   * view.
   */
  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvLogin;

  /**
   * The only constructor, reachable solely from bind once all ten views are found; parameter order
   * must match the call there.
   */
  private FragmentLoveEmailRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      btnCode, @NonNull TextView btnNext, @NonNull TextView btnPwd, @NonNull CheckBox cbAgreement,
      @NonNull ConstraintLayout clInvite, @NonNull EditText etCode, @NonNull EditText etEmail,
      @NonNull EditText etInviteCode, @NonNull EditText etPwd, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnNext = btnNext;
    this.btnPwd = btnPwd;
    this.cbAgreement = cbAgreement;
    this.clInvite = clInvite;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etInviteCode = etInviteCode;
    this.etPwd = etPwd;
    this.tvLogin = tvLogin;
  }

  /**
   * Covariant override returning ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the root is returned detached and without a container's layout
   * params.
   */
  @NonNull
  public static FragmentLoveEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent ends in NullPointerException at addView.
   */
  @NonNull
  public static FragmentLoveEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the root itself; attaching happens below as a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_love_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below; the first null wins, so the thrown id depends on that order
   * when several views are absent.
   */
  @NonNull
  public static FragmentLoveEmailRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the view that just failed when the break
      // jumps out.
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

      id = R.id.btn_pwd;
      TextView btnPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnPwd == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_invite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      // A view with this id that is not an EditText throws ClassCastException at this assignment
      // rather than breaking out.
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though all
      // lookups succeeded.
      return new FragmentLoveEmailRegisterBinding((ConstraintLayout) rootView, btnCode, btnNext,
          btnPwd, cbAgreement, clInvite, etCode, etEmail, etInviteCode, etPwd, tvLogin);
    }
    // getResourceName gives package:id/entry; a missing cl_invite, for example, produces a message
    // ending in id/cl_invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
