/*
 * Binds the item_risk_detail layout, whose root is a FrameLayout, to typed fields: btnImprove, the
 * clDetail and flAppeal containers, eight text views, and the root again as rootDetail. Both
 * inflate overloads end in bind, which resolves every child by ID in declaration order and builds
 * the holder only after all lookups succeed. Any absent child makes bind throw a
 * NullPointerException naming that ID. The eight text views use the same R.id names as
 * ItemRiskChangeBinding, but each bind searches only the tree it is given.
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

public final class ItemRiskDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnImprove is typed as AppCompatTextView, so the view at btn_improve must be that type or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView btnImprove;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final FrameLayout flAppeal;

  /**
   * This is the same FrameLayout as rootView, because bind casts the root instead of finding a
   * child.
   */
  @NonNull
  public final FrameLayout rootDetail;

  @NonNull
  public final AppCompatTextView tvG;

  @NonNull
  public final AppCompatTextView tvGTitle;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeTitle;

  private ItemRiskDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnImprove, @NonNull ConstraintLayout clDetail,
      @NonNull FrameLayout flAppeal, @NonNull FrameLayout rootDetail,
      @NonNull AppCompatTextView tvG, @NonNull AppCompatTextView tvGTitle,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedTitle,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeTitle,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnImprove = btnImprove;
    this.clDetail = clDetail;
    this.flAppeal = flAppeal;
    this.rootDetail = rootDetail;
    this.tvG = tvG;
    this.tvGTitle = tvGTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that addView below is the only attach path, while parent, when
    // given, still shapes the layout params.
    View root = inflater.inflate(R.layout.item_risk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. The first null result breaks out of this labeled block
    // with id naming the missing view, so the order of these checks decides which ID is reported.
    missingId: {
      id = R.id.btn_improve;
      AppCompatTextView btnImprove = ViewBindings.findChildViewById(rootView, id);
      if (btnImprove == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.fl_appeal;
      FrameLayout flAppeal = ViewBindings.findChildViewById(rootView, id);
      if (flAppeal == null) {
        break missingId;
      }

      // This cast runs only after btn_improve, cl_detail and fl_appeal are found. A
      // non-FrameLayout root throws ClassCastException here instead of the missing-view exception.
      FrameLayout rootDetail = (FrameLayout) rootView;

      id = R.id.tv_g;
      AppCompatTextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_g_title;
      AppCompatTextView tvGTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      AppCompatTextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      AppCompatTextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootDetail.
      return new ItemRiskDetailBinding((FrameLayout) rootView, btnImprove, clDetail, flAppeal,
          rootDetail, tvG, tvGTitle, tvSpeed, tvSpeedTitle, tvTime, tvTimeTitle, tvType,
          tvTypeTitle);
    }
    // For example, if only fl_appeal is missing, btn_improve and cl_detail pass, and the break
    // fires with id set to R.id.fl_appeal. The root cast is never reached, and the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
