/*
 * Gives typed access to the views of the activity_update_phone_code layout, whose root is a
 * ConstraintLayout. inflate loads the layout and hands its root to bind. bind finds five child
 * views by id, among them a VerificationCodeInputView, and builds an instance only when all of
 * them are present. Otherwise it throws, naming the first id in lookup order that was not found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.wynsbin.vciv.VerificationCodeInputView;

public final class ActivityUpdatePhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView acquireCode;

  @NonNull
  public final AppCompatTextView acquireCodeError;

  @NonNull
  public final AppCompatTextView tvCodeDesc;

  @NonNull
  public final AppCompatTextView tvCodeTitle;

  @NonNull
  public final VerificationCodeInputView vcivCode;

  /**
   * Private, so instances come only from bind, after each view has been found and null-checked.
   */
  private ActivityUpdatePhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView acquireCode, @NonNull AppCompatTextView acquireCodeError,
      @NonNull AppCompatTextView tvCodeDesc, @NonNull AppCompatTextView tvCodeTitle,
      @NonNull VerificationCodeInputView vcivCode) {
    this.rootView = rootView;
    this.acquireCode = acquireCode;
    this.acquireCodeError = acquireCodeError;
    this.tvCodeDesc = tvCodeDesc;
    this.tvCodeTitle = tvCodeTitle;
    this.vcivCode = vcivCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root for bind,
    // while a non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_update_phone_code, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and each one sets id first, so a break carries the id of the
    // first missing view; if acquire_code is present but acquire_code_error is not, the message
    // names acquire_code_error and the later three views are never searched.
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

      id = R.id.tv_code_desc;
      AppCompatTextView tvCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      AppCompatTextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.vciv_code;
      // The typed assignment casts the generic result, so a view with vciv_code that is not a
      // VerificationCodeInputView throws ClassCastException here rather than returning null.
      VerificationCodeInputView vcivCode = ViewBindings.findChildViewById(rootView, id);
      if (vcivCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a missing
      // view is reported before a wrong root type.
      return new ActivityUpdatePhoneCodeBinding((ConstraintLayout) rootView, acquireCode,
          acquireCodeError, tvCodeDesc, tvCodeTitle, vcivCode);
    }
    // The resource name replaces the numeric id in the message, so the failure names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
