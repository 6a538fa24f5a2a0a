/*
 * Gives typed access to the activity_vip layout, whose root is a StatusLayout. inflate loads the
 * layout and passes its root to bind. bind finds thirteen child views in a fixed order, among them
 * a RecyclerView, a RoundedImageView and two ConstraintLayouts. If all are present, it builds an
 * instance that also exposes the root as vipStatus. If a view is missing, bind throws naming the
 * first absent id, and no later lookups run.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; vipStatus refers to this same object.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  /**
   * Declared as AppCompatTextView, so bind's typed assignment for btn_recovery requires that view
   * to be an AppCompatTextView or it throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnRecovery;

  /**
   * Held as an AppCompatTextView, so the layout's cb_pay view must be of that type for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatTextView cbPay;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Held as a LinearLayout, so the layout's fl_back view must be a LinearLayout for bind's typed
   * assignment to succeed.
   */
  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final LinearLayout llAgreement;

  /**
   * Held as a ConstraintLayout, so the layout's ll_btn_buy view must be a ConstraintLayout for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llBtnBuy;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final AppCompatTextView tvExpireDate;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvVipPrivacy;

  /**
   * Always the same object as rootView, because bind sets it by casting the root.
   */
  @NonNull
  public final StatusLayout vipStatus;

  /**
   * Private, so instances come only from bind, after all thirteen lookups have returned non-null
   * views.
   */
  private ActivityVipBinding(@NonNull StatusLayout rootView, @NonNull AppCompatButton btnPay,
      @NonNull AppCompatTextView btnRecovery, @NonNull AppCompatTextView cbPay,
      @NonNull ConstraintLayout clHeader, @NonNull LinearLayout flBack,
      @NonNull AppCompatImageView ivChecked, @NonNull RoundedImageView ivHeader,
      @NonNull LinearLayout llAgreement, @NonNull ConstraintLayout llBtnBuy,
      @NonNull RecyclerView rvVip, @NonNull AppCompatTextView tvExpireDate,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvVipPrivacy,
      @NonNull StatusLayout vipStatus) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnRecovery = btnRecovery;
    this.cbPay = cbPay;
    this.clHeader = clHeader;
    this.flBack = flBack;
    this.ivChecked = ivChecked;
    this.ivHeader = ivHeader;
    this.llAgreement = llAgreement;
    this.llBtnBuy = llBtnBuy;
    this.rvVip = rvVip;
    this.tvExpireDate = tvExpireDate;
    this.tvNickname = tvNickname;
    this.tvVipPrivacy = tvVipPrivacy;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call, so inflate returns the layout root instead of
    // the parent; a given parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before searching, so a break leaves id on the first missing view;
    // for example, if the first twelve views are found but tv_vip_privacy is not, the message
    // names tv_vip_privacy. Lookups stop at the first failure, so at most one missing view is
    // reported per call.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById is generic, so assigning to a typed local casts the result, and a view
      // of another class throws ClassCastException before the null check.
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_recovery;
      AppCompatTextView btnRecovery = ViewBindings.findChildViewById(rootView, id);
      if (btnRecovery == null) {
        break missingId;
      }

      id = R.id.cb_pay;
      AppCompatTextView cbPay = ViewBindings.findChildViewById(rootView, id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_btn_buy;
      ConstraintLayout llBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBuy == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_privacy;
      AppCompatTextView tvVipPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivacy == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups, so a missing child is reported before a
      // wrong root type. vipStatus and the constructor's root argument come from the same cast.
      StatusLayout vipStatus = (StatusLayout) rootView;

      return new ActivityVipBinding((StatusLayout) rootView, btnPay, btnRecovery, cbPay, clHeader,
          flBack, ivChecked, ivHeader, llAgreement, llBtnBuy, rvVip, tvExpireDate, tvNickname,
          tvVipPrivacy, vipStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
