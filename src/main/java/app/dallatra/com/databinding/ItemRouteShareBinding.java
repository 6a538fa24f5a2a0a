/*
 * Wraps the inflated item_route_share layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout, may add it to a
 * parent, and pass the resulting view to bind. bind resolves each required child by ID and builds
 * the instance through the private constructor. The root must be a FrameLayout, since bind casts
 * it to that type. If a child ID is absent, bind stops at the first missing one and throws
 * NullPointerException naming that resource, so it never returns a partly bound object.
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
import com.solrino.coach.widget.StrokeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRouteShareBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as FrameLayout so callers get
   * the concrete root type without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so it keeps pointing at the
   * same child for the binding's lifetime; binding another root needs a new instance from bind.
   */
  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final AppCompatImageView flBg;

  @NonNull
  public final FrameLayout flBusinessCount;

  @NonNull
  public final FrameLayout flNickname;

  @NonNull
  public final RoundedImageView ivAvatar;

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
  public final AppCompatImageView ivWelcome;

  /**
   * Typed as the custom StrokeTextView rather than AppCompatTextView, so bind casts the found view
   * to that class and callers can use its extra API directly.
   */
  @NonNull
  public final StrokeTextView tvBusinessCount;

  @NonNull
  public final AppCompatTextView tvBusinessDistance;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvCountUnit;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistanceTitle;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDistanceUnit1;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatImageView tvMedal01;

  @NonNull
  public final AppCompatImageView tvMedal02;

  @NonNull
  public final AppCompatTextView tvMedalCount;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Like tvBusinessCount, this is a StrokeTextView, so the layout must declare that widget class
   * for this ID.
   */
  @NonNull
  public final StrokeTextView tvPersonalCount;

  @NonNull
  public final AppCompatTextView tvPersonalDistance;

  @NonNull
  public final AppCompatTextView tvPersonalDistanceUnit;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreEmoji;

  @NonNull
  public final AppCompatTextView tvScoreStatus;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  @NonNull
  public final AppCompatTextView tvTip3;

  /**
   * Custom progress view, so the view found under view_score must be a HomeScoreProgressView or
   * the assignment in bind fails.
   */
  @NonNull
  public final HomeScoreProgressView viewScore;

  /**
   * Private so instances only come from bind, which has already confirmed that every argument was
   * found in the view tree; the constructor stores the references without further checks.
   */
  private ItemRouteShareBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clCount,
      @NonNull ConstraintLayout clDistance, @NonNull ConstraintLayout clDuration,
      @NonNull ConstraintLayout clShare, @NonNull AppCompatImageView flBg,
      @NonNull FrameLayout flBusinessCount, @NonNull FrameLayout flNickname,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivCount,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivDistance,
      @NonNull AppCompatImageView ivDuration, @NonNull AppCompatImageView ivTitle,
      @NonNull AppCompatImageView ivWelcome, @NonNull StrokeTextView tvBusinessCount,
      @NonNull AppCompatTextView tvBusinessDistance, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvCountUnit, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDistanceTitle, @NonNull AppCompatTextView tvDistanceUnit,
      @NonNull AppCompatTextView tvDistanceUnit1, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatImageView tvMedal01, @NonNull AppCompatImageView tvMedal02,
      @NonNull AppCompatTextView tvMedalCount, @NonNull AppCompatTextView tvNickName,
      @NonNull StrokeTextView tvPersonalCount, @NonNull AppCompatTextView tvPersonalDistance,
      @NonNull AppCompatTextView tvPersonalDistanceUnit, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScoreEmoji, @NonNull AppCompatTextView tvScoreStatus,
      @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2,
      @NonNull AppCompatTextView tvTip3, @NonNull HomeScoreProgressView viewScore) {
    this.rootView = rootView;
    this.clCount = clCount;
    this.clDistance = clDistance;
    this.clDuration = clDuration;
    this.clShare = clShare;
    this.flBg = flBg;
    this.flBusinessCount = flBusinessCount;
    this.flNickname = flNickname;
    this.ivAvatar = ivAvatar;
    this.ivCount = ivCount;
    this.ivDate = ivDate;
    this.ivDistance = ivDistance;
    this.ivDuration = ivDuration;
    this.ivTitle = ivTitle;
    this.ivWelcome = ivWelcome;
    this.tvBusinessCount = tvBusinessCount;
    this.tvBusinessDistance = tvBusinessDistance;
    this.tvCount = tvCount;
    this.tvCountUnit = tvCountUnit;
    this.tvDate = tvDate;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceUnit1 = tvDistanceUnit1;
    this.tvDuration = tvDuration;
    this.tvMedal01 = tvMedal01;
    this.tvMedal02 = tvMedal02;
    this.tvMedalCount = tvMedalCount;
    this.tvNickName = tvNickName;
    this.tvPersonalCount = tvPersonalCount;
    this.tvPersonalDistance = tvPersonalDistance;
    this.tvPersonalDistanceUnit = tvPersonalDistanceUnit;
    this.tvScore = tvScore;
    this.tvScoreEmoji = tvScoreEmoji;
    this.tvScoreStatus = tvScoreStatus;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.viewScore = viewScore;
  }

  /**
   * Satisfies ViewBinding by returning the inflated root; the FrameLayout return type matches the
   * cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the returned root has no parent, and any layout params
   * on the XML root are not applied against a container.
   */
  @NonNull
  public static ItemRouteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so LayoutInflater returns
   * the layout's own root rather than the parent, while the parent still supplies layout params;
   * the view is then added by hand, which needs a non-null parent in that case.
   */
  @NonNull
  public static ItemRouteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_share, parent, false);
    // Attachment happens before bind, so if a child is missing the exception is thrown after the
    // view is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById under rootView in field order, and the
   * generic result is cast on assignment; a view with the right ID but a different class fails
   * with ClassCastException rather than with the missing-ID message below.
   */
  @NonNull
  public static ItemRouteShareBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break out of the labeled block the error path
    // knows which resource was missing.
    int id;
    // Labeled block used as a single exit: each failed lookup breaks out here, skips the
    // constructor call and falls through to the exception below.
    missingId: {
      // If cl_count is absent, id still holds R.id.cl_count when the break reaches the error path,
      // so the message names cl_count and no later ID is looked up.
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

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      AppCompatImageView flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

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

      // RoundedImageView comes from a library, so the layout must use that class for iv_avatar.
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.iv_welcome;
      AppCompatImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.tv_business_count;
      StrokeTextView tvBusinessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCount == null) {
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

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_medal_01;
      AppCompatImageView tvMedal01 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal01 == null) {
        break missingId;
      }

      id = R.id.tv_medal_02;
      AppCompatImageView tvMedal02 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal02 == null) {
        break missingId;
      }

      id = R.id.tv_medal_count;
      AppCompatTextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_personal_count;
      StrokeTextView tvPersonalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCount == null) {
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

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_emoji;
      AppCompatTextView tvScoreEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreEmoji == null) {
        break missingId;
      }

      id = R.id.tv_score_status;
      AppCompatTextView tvScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      AppCompatTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // The final lookup; only once it passes are all locals definitely assigned, which is what
      // allows the constructor call to compile inside the block.
      id = R.id.view_score;
      HomeScoreProgressView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a FrameLayout.
      return new ItemRouteShareBinding((FrameLayout) rootView, clCount, clDistance, clDuration,
          clShare, flBg, flBusinessCount, flNickname, ivAvatar, ivCount, ivDate, ivDistance,
          ivDuration, ivTitle, ivWelcome, tvBusinessCount, tvBusinessDistance, tvCount, tvCountUnit,
          tvDate, tvDistanceTitle, tvDistanceUnit, tvDistanceUnit1, tvDuration, tvMedal01,
          tvMedal02, tvMedalCount, tvNickName, tvPersonalCount, tvPersonalDistance,
          tvPersonalDistanceUnit, tvScore, tvScoreEmoji, tvScoreStatus, tvTip1, tvTip2, tvTip3,
          viewScore);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form ending in
    // id/cl_count for the first field, so the message is readable; it resolves through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing required views are reported as NullPointerException, and the message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
