/*
 * Binds the small dialog_improve layout: a FrameLayout root with three AppCompatTextView children
 * found by ID. inflate creates the tree and delegates to bind. bind resolves the three views in
 * order and fails with a NullPointerException naming the first one that is absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogImproveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView tvImproveInfo;

  /**
   * Private; the only caller is bind, after all three views are found.
   */
  private DialogImproveBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView tvImproveInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvImproveInfo = tvImproveInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return parent instead of the new
    // root, and bind needs the root itself. Attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.dialog_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImproveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If btn_confirm is missing, the btn_cancel already found is discarded and the exception names
    // btn_confirm.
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

      id = R.id.tv_improve_info;
      AppCompatTextView tvImproveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveInfo == null) {
        break missingId;
      }

      return new DialogImproveBinding((FrameLayout) rootView, btnCancel, btnConfirm, tvImproveInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
