/*
 * Binds the dialog_distracted layout: nine looked-up views, made up of five AppCompatTextViews, a
 * nested ConstraintLayout, two AppCompatImageViews and a SwitchButton from the
 * com.kyleduo.switchbutton library. inflate builds the tree and hands its root to bind. bind
 * searches for each view in a fixed order and either builds the holder or throws for the first
 * missing ID.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.kyleduo.switchbutton.SwitchButton;

public final class DialogDistractedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnEndDriving;

  @NonNull
  public final AppCompatTextView btnSilence;

  /**
   * A ConstraintLayout nested inside the root, found by ID like the leaf views, so callers can
   * reach this inner group directly.
   */
  @NonNull
  public final ConstraintLayout clSilence;

  @NonNull
  public final AppCompatImageView ivSilence;

  @NonNull
  public final SwitchButton swSilence;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvMessageStatus;

  /**
   * Typed as AppCompatImageView in this binding, unlike the other tvMessage fields, which are
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView tvMessageTitle;

  /**
   * Private: only bind constructs this, after all nine lookups succeed.
   */
  private DialogDistractedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnEndDriving,
      @NonNull AppCompatTextView btnSilence, @NonNull ConstraintLayout clSilence,
      @NonNull AppCompatImageView ivSilence, @NonNull SwitchButton swSilence,
      @NonNull AppCompatTextView tvMessageContent, @NonNull AppCompatTextView tvMessageStatus,
      @NonNull AppCompatImageView tvMessageTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEndDriving = btnEndDriving;
    this.btnSilence = btnSilence;
    this.clSilence = clSilence;
    this.ivSilence = ivSilence;
    this.swSilence = swSilence;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageStatus = tvMessageStatus;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDistractedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDistractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when a parent is given, and the separate
    // addView does the attaching. A null parent with attachToParent true throws at that addView.
    View root = inflater.inflate(R.layout.dialog_distracted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDistractedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Nine lookups run in order, each breaking out on null with id pointing at the missing view.
    // Example: if the first five are found but sw_silence is missing, the three tv_message views
    // are never searched and the exception names sw_silence.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_end_driving;
      AppCompatTextView btnEndDriving = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDriving == null) {
        break missingId;
      }

      id = R.id.btn_silence;
      AppCompatTextView btnSilence = ViewBindings.findChildViewById(rootView, id);
      if (btnSilence == null) {
        break missingId;
      }

      id = R.id.cl_silence;
      ConstraintLayout clSilence = ViewBindings.findChildViewById(rootView, id);
      if (clSilence == null) {
        break missingId;
      }

      id = R.id.iv_silence;
      AppCompatImageView ivSilence = ViewBindings.findChildViewById(rootView, id);
      if (ivSilence == null) {
        break missingId;
      }

      id = R.id.sw_silence;
      // findChildViewById is generic and takes its type from this assignment. So a view of another
      // class under sw_silence throws ClassCastException at this line.
      SwitchButton swSilence = ViewBindings.findChildViewById(rootView, id);
      if (swSilence == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_status;
      AppCompatTextView tvMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatImageView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      return new DialogDistractedBinding((ConstraintLayout) rootView, btnCancel, btnEndDriving,
          btnSilence, clSilence, ivSilence, swSilence, tvMessageContent, tvMessageStatus,
          tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
