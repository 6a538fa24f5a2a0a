/*
 * Exposes the five ID'd views of the dialog_first_journey layout, which has a RelativeLayout root,
 * through public final fields. Construction is gated by bind. The static inflate overloads only
 * create the view tree and pass its root along. bind either returns a full holder or throws for
 * the first ID it cannot resolve.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogFirstJourneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  private DialogFirstJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstJourneyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Example trace: btn_cancel and btn_confirm are found and cl_content is missing. id is left at
    // R.id.cl_content, the block ends at the break, and the two text views are not looked up.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the root to be a
      // RelativeLayout.
      return new DialogFirstJourneyBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          clContent, tvMessageContent, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
