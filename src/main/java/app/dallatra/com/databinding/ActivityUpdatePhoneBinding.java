/*
 * Gives typed access to the views of the activity_update_phone layout. inflate loads the layout
 * and passes its root to bind. bind finds seven child views by id and stores them, with the root,
 * in a new instance. The root must be a NestedScrollView and every one of the seven views must
 * exist under it, or bind throws before any instance is made. Callers then read the public final
 * fields and use getRoot as the screen's content view.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.view.ClearEditText;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout llPhoneInput;

  @NonNull
  public final AppCompatTextView tvMask;

  @NonNull
  public final AppCompatTextView tvPhoneDesc;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already null-checked each view argument
   * before calling here.
   */
  private ActivityUpdatePhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSendCode, @NonNull ClearEditText etPhone,
      @NonNull LinearLayout llPhoneInput, @NonNull AppCompatTextView tvMask,
      @NonNull AppCompatTextView tvPhoneDesc, @NonNull AppCompatTextView tvPhoneTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.etPhone = etPhone;
    this.llPhoneInput = llPhoneInput;
    this.tvMask = tvMask;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvPhoneTitle = tvPhoneTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so a given parent only supplies
    // layout parameters and the returned view is the layout's own root, which is what bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // naming that view; for example, if btn_send_code is found but et_phone is not, the message is
    // built from et_phone's id.
    missingId: {
      id = R.id.btn_send_code;
      // findChildViewById is generic, so the assignment to a typed local casts the result; a view
      // with this id but of another class throws ClassCastException here.
      AppCompatButton btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone_input;
      LinearLayout llPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInput == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      AppCompatTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_phone_desc;
      AppCompatTextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed and throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityUpdatePhoneBinding((NestedScrollView) rootView, btnSendCode, etPhone,
          llPhoneInput, tvMask, tvPhoneDesc, tvPhoneTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
