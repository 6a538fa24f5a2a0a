/*
 * Binds the fragment_route_detail layout, rooted at a LinearLayout, to fourteen typed child views:
 * seven text views, two constraint containers, two images, a StatusLayout and two RecyclerViews.
 * Callers either inflate through one of the inflate overloads or pass an existing root to bind,
 * and both ways build the object only through bind. bind walks the ids one by one and gives up at
 * the first absent view with a NullPointerException carrying its resource name. A caller therefore
 * never receives a binding with a missing field.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;

public final class FragmentRouteDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view behind btn_appeal must be that class or a subclass for
   * bind to pass.
   */
  @NonNull
  public final AppCompatTextView btnAppeal;

  @NonNull
  public final AppCompatTextView btnImprove;

  @NonNull
  public final ConstraintLayout clRuleEntry;

  @NonNull
  public final ConstraintLayout clTired;

  @NonNull
  public final AppCompatImageView ivRuleArrow;

  @NonNull
  public final AppCompatImageView ivRuleInfo;

  @NonNull
  public final StatusLayout riskStatus;

  @NonNull
  public final RecyclerView rvRiskDetail;

  @NonNull
  public final RecyclerView rvRiskType;

  @NonNull
  public final AppCompatTextView tvRuleEntry;

  @NonNull
  public final AppCompatTextView tvTiredContent;

  @NonNull
  public final AppCompatTextView tvTiredRuler;

  @NonNull
  public final AppCompatTextView tvTiredRulerTitle;

  @NonNull
  public final AppCompatTextView tvTiredTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private FragmentRouteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAppeal, @NonNull AppCompatTextView btnImprove,
      @NonNull ConstraintLayout clRuleEntry, @NonNull ConstraintLayout clTired,
      @NonNull AppCompatImageView ivRuleArrow, @NonNull AppCompatImageView ivRuleInfo,
      @NonNull StatusLayout riskStatus, @NonNull RecyclerView rvRiskDetail,
      @NonNull RecyclerView rvRiskType, @NonNull AppCompatTextView tvRuleEntry,
      @NonNull AppCompatTextView tvTiredContent, @NonNull AppCompatTextView tvTiredRuler,
      @NonNull AppCompatTextView tvTiredRulerTitle, @NonNull AppCompatTextView tvTiredTitle) {
    this.rootView = rootView;
    this.btnAppeal = btnAppeal;
    this.btnImprove = btnImprove;
    this.clRuleEntry = clRuleEntry;
    this.clTired = clTired;
    this.ivRuleArrow = ivRuleArrow;
    this.ivRuleInfo = ivRuleInfo;
    this.riskStatus = riskStatus;
    this.rvRiskDetail = rvRiskDetail;
    this.rvRiskType = rvRiskType;
    this.tvRuleEntry = tvRuleEntry;
    this.tvTiredContent = tvTiredContent;
    this.tvTiredRuler = tvTiredRuler;
    this.tvTiredRulerTitle = tvTiredRulerTitle;
    this.tvTiredTitle = tvTiredTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root; attaching is done separately so
    // that bind receives that root.
    View root = inflater.inflate(R.layout.fragment_route_detail, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRouteDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if rv_risk_type is missing, the first eight lookups succeed, id is left at
    // R.id.rv_risk_type, and the break skips straight to the message below.
    missingId: {
      id = R.id.btn_appeal;
      AppCompatTextView btnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (btnAppeal == null) {
        break missingId;
      }

      id = R.id.btn_improve;
      AppCompatTextView btnImprove = ViewBindings.findChildViewById(rootView, id);
      if (btnImprove == null) {
        break missingId;
      }

      id = R.id.cl_rule_entry;
      ConstraintLayout clRuleEntry = ViewBindings.findChildViewById(rootView, id);
      if (clRuleEntry == null) {
        break missingId;
      }

      id = R.id.cl_tired;
      ConstraintLayout clTired = ViewBindings.findChildViewById(rootView, id);
      if (clTired == null) {
        break missingId;
      }

      id = R.id.iv_rule_arrow;
      AppCompatImageView ivRuleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleArrow == null) {
        break missingId;
      }

      id = R.id.iv_rule_info;
      AppCompatImageView ivRuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleInfo == null) {
        break missingId;
      }

      id = R.id.risk_status;
      // The assignment casts the found view to StatusLayout, so a view of another class under
      // risk_status throws ClassCastException.
      StatusLayout riskStatus = ViewBindings.findChildViewById(rootView, id);
      if (riskStatus == null) {
        break missingId;
      }

      id = R.id.rv_risk_detail;
      RecyclerView rvRiskDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRiskDetail == null) {
        break missingId;
      }

      id = R.id.rv_risk_type;
      RecyclerView rvRiskType = ViewBindings.findChildViewById(rootView, id);
      if (rvRiskType == null) {
        break missingId;
      }

      id = R.id.tv_rule_entry;
      AppCompatTextView tvRuleEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleEntry == null) {
        break missingId;
      }

      id = R.id.tv_tired_content;
      AppCompatTextView tvTiredContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredContent == null) {
        break missingId;
      }

      id = R.id.tv_tired_ruler;
      AppCompatTextView tvTiredRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredRuler == null) {
        break missingId;
      }

      id = R.id.tv_tired_ruler_title;
      AppCompatTextView tvTiredRulerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredRulerTitle == null) {
        break missingId;
      }

      id = R.id.tv_tired_title;
      AppCompatTextView tvTiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the LinearLayout cast of the root is the
      // last check made.
      return new FragmentRouteDetailBinding((LinearLayout) rootView, btnAppeal, btnImprove,
          clRuleEntry, clTired, ivRuleArrow, ivRuleInfo, riskStatus, rvRiskDetail, rvRiskType,
          tvRuleEntry, tvTiredContent, tvTiredRuler, tvTiredRulerTitle, tvTiredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as one ending in
    // id/rv_risk_type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
