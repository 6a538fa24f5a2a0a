/*
 * Gives typed access to the views of the route share card layout, whose root is a
 * ConstraintLayout. It holds a background image; count, distance and duration blocks with icons,
 * values and unit labels; nickname, date and tip texts; and a HomeScoreProgressView. inflate
 * builds the layout and passes the root to bind, or callers pass an existing root to bind
 * directly. bind resolves the children by ID in field order, stops at the first one that is absent
 * and throws a NullPointerException naming it. The private constructor receives only views bind
 * has found, so the public fields are set once and are never null afterwards.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.HomeScoreProgressView;

public final class ViewRouteShareCoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgShare;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clDuration;

  /**
   * The same object as the private root and as getRoot's result, not a separate child, so changes
   * to it affect the whole card.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flBusinessCount;

  @NonNull
  public final FrameLayout flNickname;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivDistance;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final AppCompatTextView tvBusinessDistance;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCountUnit;

  @NonNull
  public final AppCompatTextView tvDistanceTitle;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDistanceUnit1;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvPersonalDistance;

  @NonNull
  public final AppCompatTextView tvPersonalDistanceUnit;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip3;

  @NonNull
  public final AppCompatTextView tvTips2;

  /**
   * bind assigns the lookup result to this custom type, so the view with ID view_score must be a
   * HomeScoreProgressView. Any other class fails with a ClassCastException at that assignment, not
   * with the missing-view message.
   */
  @NonNull
  public final HomeScoreProgressView viewScore;

  private ViewRouteShareCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgShare, @NonNull ConstraintLayout clCount,
      @NonNull ConstraintLayout clDistance, @NonNull ConstraintLayout clDuration,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flBusinessCount,
      @NonNull FrameLayout flNickname, @NonNull AppCompatImageView ivCount,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivDistance,
      @NonNull AppCompatImageView ivDuration, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatTextView tvBusinessDistance, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvCountUnit, @NonNull AppCompatTextView tvDistanceTitle,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvDistanceUnit1,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvPersonalDistance,
      @NonNull AppCompatTextView tvPersonalDistanceUnit, @NonNull AppCompatTextView tvTip1,
      @NonNull AppCompatTextView tvTip3, @NonNull AppCompatTextView tvTips2,
      @NonNull HomeScoreProgressView viewScore) {
    this.rootView = rootView;
    this.bgShare = bgShare;
    this.clCount = clCount;
    this.clDistance = clDistance;
    this.clDuration = clDuration;
    this.clMain = clMain;
    this.flBusinessCount = flBusinessCount;
    this.flNickname = flNickname;
    this.ivCount = ivCount;
    this.ivDate = ivDate;
    this.ivDistance = ivDistance;
    this.ivDuration = ivDuration;
    this.ivTitle = ivTitle;
    this.tvBusinessDistance = tvBusinessDistance;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceUnit1 = tvDistanceUnit1;
    this.tvDuration = tvDuration;
    this.tvNickName = tvNickName;
    this.tvPersonalDistance = tvPersonalDistance;
    this.tvPersonalDistanceUnit = tvPersonalDistanceUnit;
    this.tvTip1 = tvTip1;
    this.tvTip3 = tvTip3;
    this.tvTips2 = tvTips2;
    this.viewScore = viewScore;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is also the value stored in clMain.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteShareCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteShareCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding by hand lets parent supply layout params while attachment
    // follows the caller's flag. Calling with attachToParent true and a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_route_share_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child through ViewBindings.findChildViewById, which searches beneath rootView,
   * so the root itself is never matched by ID. Lookups run in the same order as the field
   * declarations, and the first null ends the search.
   */
  @NonNull
  public static ViewRouteShareCoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported by name.
    int id;
    // A break from any check below leaves this labelled block without reaching the return, so
    // control falls to the throw with id still set to the failing lookup. For example, if bg_share
    // and cl_count exist but cl_distance does not, id equals R.id.cl_distance when the block
    // exits.
    missingId: {
      id = R.id.bg_share;
      AppCompatImageView bgShare = ViewBindings.findChildViewById(rootView, id);
      if (bgShare == null) {
        break missingId;
      }

      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_duration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      // clMain has no lookup and takes the root through a cast instead. If the root is not a
      // ConstraintLayout, this throws ClassCastException before any later child is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.fl_business_count;
      FrameLayout flBusinessCount = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessCount == null) {
        break missingId;
      }

      id = R.id.fl_nickname;
      FrameLayout flNickname = ViewBindings.findChildViewById(rootView, id);
      if (flNickname == null) {
        break missingId;
      }

      id = R.id.iv_count;
      AppCompatImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_date;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      AppCompatImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_business_distance;
      AppCompatTextView tvBusinessDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessDistance == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_unit;
      AppCompatTextView tvCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      AppCompatTextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AppCompatTextView tvDistanceUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_personal_distance;
      AppCompatTextView tvPersonalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDistance == null) {
        break missingId;
      }

      id = R.id.tv_personal_distance_unit;
      AppCompatTextView tvPersonalDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      AppCompatTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.view_score;
      HomeScoreProgressView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // rootView fills both the private root and clMain, so the two fields refer to the same
      // object.
      return new ViewRouteShareCoreBinding((ConstraintLayout) rootView, bgShare, clCount,
          clDistance, clDuration, clMain, flBusinessCount, flNickname, ivCount, ivDate, ivDistance,
          ivDuration, ivTitle, tvBusinessDistance, tvCount, tvCountUnit, tvDistanceTitle,
          tvDistanceUnit, tvDistanceUnit1, tvDuration, tvNickName, tvPersonalDistance,
          tvPersonalDistanceUnit, tvTip1, tvTip3, tvTips2, viewScore);
    }
    // Converts the ID left by the failing lookup into its package:type/name string for the
    // exception message. This line runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
