/*
 * Gives typed access to the twelve child views of the dialog_risk_change layout under a
 * FrameLayout root. An inflate call builds the tree from that layout and passes its root to bind.
 * bind finds each child by id in a fixed order and passes all of them, with the root, to the
 * private constructor in one call. Nothing is built unless every view is found. The caller shows
 * getRoot() and reaches the buttons, labels, layouts and list through the public final fields.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogRiskChangeBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); bind casts its argument to FrameLayout, so only a root of that
   * type can be wrapped.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnBusiness;

  /**
   * Typed as plain TextView, unlike the other button fields. A view of any TextView subclass under
   * btn_confirm satisfies the lookup.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnOther;

  @NonNull
  public final AppCompatTextView btnPersonal;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Declared as ConstraintLayout. The view with id ll_content must be a ConstraintLayout or
   * subclass, or the typed assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llRouteType;

  /**
   * List view for the dialog; bind only checks that it exists and does not set an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvRisk;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRiskChangeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnBusiness, @NonNull TextView btnConfirm,
      @NonNull AppCompatTextView btnOther, @NonNull AppCompatTextView btnPersonal,
      @NonNull AppCompatImageView ivChecked, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llAll, @NonNull ConstraintLayout llContent,
      @NonNull LinearLayout llRouteType, @NonNull RecyclerView rvRisk,
      @NonNull TextView tvMessageTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBusiness = btnBusiness;
    this.btnConfirm = btnConfirm;
    this.btnOther = btnOther;
    this.btnPersonal = btnPersonal;
    this.ivChecked = ivChecked;
    this.ivClose = ivClose;
    this.llAll = llAll;
    this.llContent = llContent;
    this.llRouteType = llRouteType;
    this.rvRisk = rvRisk;
    this.tvMessageTips = tvMessageTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is set, so parent only supplies layout
    // params. addView attaches afterwards when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_risk_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Twelve lookups run in this order: btn_business, btn_confirm, btn_other, btn_personal,
    // iv_checked, iv_close, ll_all, ll_content, ll_route_type, rv_risk, tv_message_tips, tv_title.
    // Each id is stored before its search, so the first one not found is the only one reported.
    // Since findChildViewById returns a generic type, assigning it to each local also checks the
    // view's class at that point.
    missingId: {
      id = R.id.btn_business;
      AppCompatTextView btnBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnBusiness == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_other;
      AppCompatTextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_personal;
      AppCompatTextView btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_route_type;
      LinearLayout llRouteType = ViewBindings.findChildViewById(rootView, id);
      if (llRouteType == null) {
        break missingId;
      }

      id = R.id.rv_risk;
      RecyclerView rvRisk = ViewBindings.findChildViewById(rootView, id);
      if (rvRisk == null) {
        break missingId;
      }

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve views exist by here; the argument order must match the constructor's parameter
      // order, since several parameters share the same type and a swap would still compile.
      return new DialogRiskChangeBinding((FrameLayout) rootView, btnBusiness, btnConfirm, btnOther,
          btnPersonal, ivChecked, ivClose, llAll, llContent, llRouteType, rvRisk, tvMessageTips,
          tvTitle);
    }
    // Example: if everything through iv_close is found but ll_all is not, id holds R.id.ll_all and
    // the exception message ends with that id's full package:id/ll_all name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
