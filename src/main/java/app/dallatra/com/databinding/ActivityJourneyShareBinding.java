/*
 * Holds typed references to the views of the activity_journey_share layout, so callers read them
 * as fields instead of searching by ID each time. Control always ends in bind: both inflate
 * overloads build the view tree from R.layout.activity_journey_share and hand its root to bind.
 * bind looks up each child by ID, stops at the first one absent, and otherwise passes all of them
 * to the private constructor. The instance keeps nothing but these final references, so it is
 * valid only as long as the view tree it was bound to; getRoot returns that tree's top
 * ConstraintLayout.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.expandabletextview.ExpandableTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot
 * without knowing which layout it came from.
 */
public final class ActivityJourneyShareBinding implements ViewBinding {
  /**
   * The top of the bound tree; bind stores this same object in containerView as well, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it is the very object
   * getRoot returns, and a change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final RoundedImageView ivCode;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final RoundedImageView ivMap;

  @NonNull
  public final AppCompatTextView ivShareData;

  @NonNull
  public final LinearLayout llAlt;

  @NonNull
  public final LinearLayout llAvgSpeed;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llMaxSpeed;

  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final ConstraintLayout llShareInfo;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final LinearLayout llWechatFriends;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatTextView tvAlt;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * This is ExpandableTextView, like tvMaxSpeed, tvRiskCount and tvRiskDetail, not
   * AppCompatTextView; the view with the matching ID must be of that class, or the cast in bind
   * fails.
   */
  @NonNull
  public final ExpandableTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final ExpandableTextView tvMaxSpeed;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final ExpandableTextView tvRiskCount;

  @NonNull
  public final ExpandableTextView tvRiskDetail;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  @NonNull
  public final AppCompatTextView tvScoreUnit;

  @NonNull
  public final AppCompatTextView tvSlogan;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null before it is stored here.
   */
  private ActivityJourneyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout containerView, @NonNull FrameLayout flScore,
      @NonNull RoundedImageView ivCode, @NonNull RoundedImageView ivHeader,
      @NonNull RoundedImageView ivMap, @NonNull AppCompatTextView ivShareData,
      @NonNull LinearLayout llAlt, @NonNull LinearLayout llAvgSpeed,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llMaxSpeed, @NonNull LinearLayout llRisk,
      @NonNull ConstraintLayout llShareInfo, @NonNull LinearLayout llWechatCircle,
      @NonNull LinearLayout llWechatFriends, @NonNull ProgressBar pbProgress,
      @NonNull AppCompatTextView tvAlt, @NonNull AppCompatTextView tvAppName,
      @NonNull ExpandableTextView tvAvgSpeed, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDuration,
      @NonNull ExpandableTextView tvMaxSpeed, @NonNull AppCompatTextView tvNickName,
      @NonNull ExpandableTextView tvRiskCount, @NonNull ExpandableTextView tvRiskDetail,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvScoreTitle,
      @NonNull AppCompatTextView tvScoreUnit, @NonNull AppCompatTextView tvSlogan) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clShare = clShare;
    this.containerView = containerView;
    this.flScore = flScore;
    this.ivCode = ivCode;
    this.ivHeader = ivHeader;
    this.ivMap = ivMap;
    this.ivShareData = ivShareData;
    this.llAlt = llAlt;
    this.llAvgSpeed = llAvgSpeed;
    this.llBottom = llBottom;
    this.llDistance = llDistance;
    this.llDownload = llDownload;
    this.llDuration = llDuration;
    this.llMaxSpeed = llMaxSpeed;
    this.llRisk = llRisk;
    this.llShareInfo = llShareInfo;
    this.llWechatCircle = llWechatCircle;
    this.llWechatFriends = llWechatFriends;
    this.pbProgress = pbProgress;
    this.tvAlt = tvAlt;
    this.tvAppName = tvAppName;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvNickName = tvNickName;
    this.tvRiskCount = tvRiskCount;
    this.tvRiskDetail = tvRiskDetail;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvScoreUnit = tvScoreUnit;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's XML layout parameters are
    // not resolved against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent lets the inflater build layout parameters suited to that parent, even though
   * attaching happens only afterwards and only when attachToParent is true.
   */
  @NonNull
  public static ActivityJourneyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_journey_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a required view is missing, the layout has already
    // been added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, not only on one inflated above; rootView
   * must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityJourneyShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup leave with a single break while id still holds the
    // ID that failed; only a run where every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // The result is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException rather than being reported as missing.
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      // This cast comes after the btn_cancel and cl_share lookups but before the rest, so a root
      // of the wrong class fails here before fl_score is checked.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.iv_code;
      RoundedImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_map;
      RoundedImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_share_data;
      AppCompatTextView ivShareData = ViewBindings.findChildViewById(rootView, id);
      if (ivShareData == null) {
        break missingId;
      }

      id = R.id.ll_alt;
      LinearLayout llAlt = ViewBindings.findChildViewById(rootView, id);
      if (llAlt == null) {
        break missingId;
      }

      id = R.id.ll_avg_speed;
      LinearLayout llAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      LinearLayout llMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMaxSpeed == null) {
        break missingId;
      }

      id = R.id.ll_risk;
      LinearLayout llRisk = ViewBindings.findChildViewById(rootView, id);
      if (llRisk == null) {
        break missingId;
      }

      id = R.id.ll_share_info;
      ConstraintLayout llShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShareInfo == null) {
        break missingId;
      }

      id = R.id.ll_wechat_circle;
      LinearLayout llWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWechatCircle == null) {
        break missingId;
      }

      id = R.id.ll_wechat_friends;
      LinearLayout llWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriends == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_alt;
      AppCompatTextView tvAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      // A plain text view carrying tv_avg_speed fails the implicit cast here; the same holds for
      // tv_max_speed, tv_risk_count and tv_risk_detail below.
      ExpandableTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      ExpandableTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_risk_count;
      ExpandableTextView tvRiskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskCount == null) {
        break missingId;
      }

      id = R.id.tv_risk_detail;
      ExpandableTextView tvRiskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskDetail == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      AppCompatTextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      AppCompatTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments must follow the
      // constructor's order exactly: many share a type, so swapping two would still compile but
      // bind each field to the wrong view.
      return new ActivityJourneyShareBinding((ConstraintLayout) rootView, btnCancel, clShare,
          containerView, flScore, ivCode, ivHeader, ivMap, ivShareData, llAlt, llAvgSpeed, llBottom,
          llDistance, llDownload, llDuration, llMaxSpeed, llRisk, llShareInfo, llWechatCircle,
          llWechatFriends, pbProgress, tvAlt, tvAppName, tvAvgSpeed, tvDate, tvDistance, tvDuration,
          tvMaxSpeed, tvNickName, tvRiskCount, tvRiskDetail, tvScore, tvScoreTitle, tvScoreUnit,
          tvSlogan);
    }
    // getResourceName turns the failed numeric ID into its package-qualified name, for example one
    // ending in id/tv_slogan when that view is the first missing; it throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully bound instance or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
