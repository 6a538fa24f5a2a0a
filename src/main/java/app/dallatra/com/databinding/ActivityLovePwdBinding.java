/*
 * Binds R.layout.activity_love_pwd, which holds two TextView buttons and three EditText inputs for
 * code, email and password. bind resolves all five by id in a fixed order and stops at the first
 * id it cannot find; inflate only creates the tree and delegates to bind. The holder keeps nothing
 * but final references into the one tree whose root getRoot returns.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 5 views of R.layout.activity_love_pwd under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityLovePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCode;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  /**
   * The arguments arrive in the same order as the fields, which follows the alphabetical id order
   * btn_code, btn_next, et_code, et_email, et_pwd.
   */
  private ActivityLovePwdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCode,
      @NonNull TextView btnNext, @NonNull EditText etCode, @NonNull EditText etEmail, @NonNull
      EditText etPwd) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLovePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container to take layout params from and nothing to attach
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLovePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_love_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLovePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so on any break it names the view just searched for. For
    // example, with et_email absent the message ends with id/et_email.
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

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout.
      return new ActivityLovePwdBinding((ConstraintLayout) rootView, btnCode, btnNext, etCode,
          etEmail, etPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
