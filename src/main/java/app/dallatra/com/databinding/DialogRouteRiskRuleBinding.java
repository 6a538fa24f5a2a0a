/*
 * Gives typed access to the views of the dialog_route_risk_rule layout so callers need no repeated
 * id lookups. Either inflate overload inflates the layout and passes the root to bind, which finds
 * each required child by id in a fixed order and hands the results to the private constructor.
 * Each inflate or bind call creates a new object that only holds references into that view
 * hierarchy, and nothing is shared between instances. A missing child makes bind throw rather than
 * return a partial binding.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Every public field is final and non-null after construction, because bind calls the constructor
 * only once all lookups have succeeded.
 */
public final class DialogRouteRiskRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout flRuleDialogRoot;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llRuleDialog;

  @NonNull
  public final NestedScrollView svRuleContent;

  @NonNull
  public final AppCompatTextView tvRuleContentOne;

  @NonNull
  public final AppCompatTextView tvRuleContentThree;

  @NonNull
  public final AppCompatTextView tvRuleContentTwo;

  @NonNull
  public final AppCompatTextView tvRuleQuestionOne;

  @NonNull
  public final AppCompatTextView tvRuleQuestionThree;

  @NonNull
  public final AppCompatTextView tvRuleQuestionTwo;

  @NonNull
  public final AppCompatTextView tvRuleTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private DialogRouteRiskRuleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull FrameLayout flRuleDialogRoot,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llRuleDialog,
      @NonNull NestedScrollView svRuleContent, @NonNull AppCompatTextView tvRuleContentOne,
      @NonNull AppCompatTextView tvRuleContentThree, @NonNull AppCompatTextView tvRuleContentTwo,
      @NonNull AppCompatTextView tvRuleQuestionOne, @NonNull AppCompatTextView tvRuleQuestionThree,
      @NonNull AppCompatTextView tvRuleQuestionTwo, @NonNull AppCompatTextView tvRuleTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flRuleDialogRoot = flRuleDialogRoot;
    this.ivClose = ivClose;
    this.llRuleDialog = llRuleDialog;
    this.svRuleContent = svRuleContent;
    this.tvRuleContentOne = tvRuleContentOne;
    this.tvRuleContentThree = tvRuleContentThree;
    this.tvRuleContentTwo = tvRuleContentTwo;
    this.tvRuleQuestionOne = tvRuleQuestionOne;
    this.tvRuleQuestionThree = tvRuleQuestionThree;
    this.tvRuleQuestionTwo = tvRuleQuestionTwo;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteRiskRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteRiskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching LayoutParams, while false leaves
    // attaching to the addView below; attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_route_risk_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so with attachToParent true the root is already inside parent
    // when a missing view is reported.
    return bind(root);
  }

  @NonNull
  public static DialogRouteRiskRuleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A failed lookup leaves id at the value just sought and jumps past the return at the end of
    // this labeled block, so only the earliest missing view in lookup order is named.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root itself serves as flRuleDialogRoot, so it is cast instead of searched; a root that
      // is not a FrameLayout throws ClassCastException here, but only after btn_confirm was found.
      FrameLayout flRuleDialogRoot = (FrameLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_rule_dialog;
      LinearLayout llRuleDialog = ViewBindings.findChildViewById(rootView, id);
      if (llRuleDialog == null) {
        break missingId;
      }

      id = R.id.sv_rule_content;
      NestedScrollView svRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (svRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_rule_content_one;
      AppCompatTextView tvRuleContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContentOne == null) {
        break missingId;
      }

      id = R.id.tv_rule_content_three;
      AppCompatTextView tvRuleContentThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContentThree == null) {
        break missingId;
      }

      id = R.id.tv_rule_content_two;
      AppCompatTextView tvRuleContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContentTwo == null) {
        break missingId;
      }

      id = R.id.tv_rule_question_one;
      AppCompatTextView tvRuleQuestionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleQuestionOne == null) {
        break missingId;
      }

      id = R.id.tv_rule_question_three;
      AppCompatTextView tvRuleQuestionThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleQuestionThree == null) {
        break missingId;
      }

      id = R.id.tv_rule_question_two;
      AppCompatTextView tvRuleQuestionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleQuestionTwo == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      AppCompatTextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast is repeated here for the
      // rootView field.
      return new DialogRouteRiskRuleBinding((FrameLayout) rootView, btnConfirm, flRuleDialogRoot,
          ivClose, llRuleDialog, svRuleContent, tvRuleContentOne, tvRuleContentThree,
          tvRuleContentTwo, tvRuleQuestionOne, tvRuleQuestionThree, tvRuleQuestionTwo, tvRuleTitle);
    }
    // Example: if only tv_rule_title is absent, id still holds R.id.tv_rule_title, getResourceName
    // returns its full package:id/tv_rule_title name, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
