/*
 * Binds the layout_marker layout, whose LinearLayout root holds an arrow image view, the
 * LinearLayout ll_score and three text views, tv_risk, tv_score and tv_time: inflate builds the
 * tree from that resource, and bind looks up each child in turn and stores all of them, with the
 * root, in final fields. The root appears twice, as rootView and as rootMarker. The first child
 * not found stops bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class LayoutMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettingArrow;

  @NonNull
  public final LinearLayout llScore;

  /**
   * Always the same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout rootMarker;

  @NonNull
  public final AppCompatTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTime;

  private LayoutMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSettingArrow, @NonNull LinearLayout llScore,
      @NonNull LinearLayout rootMarker, @NonNull AppCompatTextView tvRisk,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivSettingArrow = ivSettingArrow;
    this.llScore = llScore;
    this.rootMarker = rootMarker;
    this.tvRisk = tvRisk;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_setting_arrow;
      AppCompatImageView ivSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingArrow == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      // No lookup is made for the root; this cast throws ClassCastException if the root is not a
      // LinearLayout, before tv_risk is searched.
      LinearLayout rootMarker = (LinearLayout) rootView;

      id = R.id.tv_risk;
      AppCompatTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutMarkerBinding((LinearLayout) rootView, ivSettingArrow, llScore, rootMarker,
          tvRisk, tvScore, tvTime);
    }
    // The lookup order fixes which id is reported: if tv_risk and tv_time are both absent, the
    // break at tv_risk fires first and the message names tv_risk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
