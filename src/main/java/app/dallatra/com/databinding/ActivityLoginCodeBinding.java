/*
 * Binds the activity_login_code layout, whose children include a VerificationCodeInputView from
 * com.wynsbin.vciv and an ExpandableTextView from com.hjq. Both inflate overloads end in bind,
 * which resolves the required children in field order, stops at the first absent ID and reports it
 * by resource name, and otherwise builds an instance whose final fields point at those views.
 * getRoot returns the root ConstraintLayout; nothing else is kept, so the instance is tied to one
 * view tree.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.expandabletextview.ExpandableTextView;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acquireCode;

  @NonNull
  public final AppCompatTextView acquireCodeError;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final ExpandableTextView tvLoginDesc;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final VerificationCodeInputView vcivCode;

  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acquireCode, @NonNull AppCompatTextView acquireCodeError,
      @NonNull FrameLayout flClose, @NonNull ExpandableTextView tvLoginDesc,
      @NonNull AppCompatTextView tvLoginTitle, @NonNull VerificationCodeInputView vcivCode) {
    this.rootView = rootView;
    this.acquireCode = acquireCode;
    this.acquireCodeError = acquireCodeError;
    this.flClose = flClose;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginTitle = tvLoginTitle;
    this.vcivCode = vcivCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; attaching happens after inflation and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.acquire_code;
      AppCompatTextView acquireCode = ViewBindings.findChildViewById(rootView, id);
      if (acquireCode == null) {
        break missingId;
      }

      id = R.id.acquire_code_error;
      AppCompatTextView acquireCodeError = ViewBindings.findChildViewById(rootView, id);
      if (acquireCodeError == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      // The lookup result is cast to the declared type on assignment, so a view with this ID that
      // is not an ExpandableTextView throws ClassCastException instead of reaching the
      // missing-view report.
      ExpandableTextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // This check comes last, so when several views are absent, the message names the earliest
      // missing one in the order above, not vciv_code.
      id = R.id.vciv_code;
      VerificationCodeInputView vcivCode = ViewBindings.findChildViewById(rootView, id);
      if (vcivCode == null) {
        break missingId;
      }

      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, acquireCode, acquireCodeError,
          flClose, tvLoginDesc, tvLoginTitle, vcivCode);
    }
    // Reached only through a break; id holds the ID that failed, and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
