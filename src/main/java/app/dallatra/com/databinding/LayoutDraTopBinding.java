/*
 * Binds the views of layout_dra_top to typed fields. inflate turns the layout into a view tree and
 * hands its root to bind, which looks each view up by id in a fixed order and passes all of them
 * to the private constructor. getRoot returns the root for the caller to place, and the screen
 * then reaches the children through the public fields. If a layout edit drops or renames one of
 * these ids, the first bind fails instead of leaving a field that is null later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.google.android.material.slider.Slider;

/**
 * Holds the 12 views of R.layout.layout_dra_top under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class LayoutDraTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnalyse;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final FrameLayout flJourneyDetail;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Slider slDistance;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final TextView tvTargetDistance;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the fields are final and never change afterwards.
   */
  private LayoutDraTopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clAnalyse, @NonNull ConstraintLayout clCompany, @NonNull FrameLayout flJourneyDetail, @NonNull
      LinearLayout llEmpty, @NonNull Slider slDistance, @NonNull TextView tvCount, @NonNull TextView
      tvDistance, @NonNull TextView tvMinute, @NonNull TextView tvScore, @NonNull TextView
      tvScoreUnit, @NonNull TextView tvTargetDistance, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clAnalyse = clAnalyse;
    this.clCompany = clCompany;
    this.flJourneyDetail = flJourneyDetail;
    this.llEmpty = llEmpty;
    this.slDistance = slDistance;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvMinute = tvMinute;
    this.tvScore = tvScore;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTargetDistance = tvTargetDistance;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDraTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDraTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so the inflated root, not parent,
    // is what gets bound; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_dra_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so when bind throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree with these ids, such as an included layout;
   * findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static LayoutDraTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that whichever check breaks out, id names the view that
      // failed; if tv_count is absent, the five earlier lookups pass and the block is left with id
      // equal to R.id.tv_count.
      id = R.id.cl_analyse;
      ConstraintLayout clAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (clAnalyse == null) {
        break missingId;
      }

      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.fl_journey_detail;
      FrameLayout flJourneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (flJourneyDetail == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.sl_distance;
      // The generic result is cast on assignment, so the view under sl_distance must be a Slider
      // or a subclass, or a ClassCastException is thrown here.
      Slider slDistance = ViewBindings.findChildViewById(rootView, id);
      if (slDistance == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_target_distance;
      TextView tvTargetDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDistance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after all twelve lookups have succeeded.
      return new LayoutDraTopBinding((ConstraintLayout) rootView, clAnalyse, clCompany,
          flJourneyDetail, llEmpty, slDistance, tvCount, tvDistance, tvMinute, tvScore, tvScoreUnit,
          tvTargetDistance, tvTime);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
