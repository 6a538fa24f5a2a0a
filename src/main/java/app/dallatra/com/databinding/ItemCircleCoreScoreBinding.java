/*
 * Wraps the item_circle_core_score layout, the largest here, in ten typed child fields. These
 * include a HomeScoreProgressView, a SmartTextView, a FrameLayout, a LinearLayout, a RecyclerView
 * and several AppCompatTextViews. The inflate overloads build the tree and pass it to bind. bind
 * resolves every child in a fixed order, stops at the first missing one and throws, so no partly
 * filled instance can exist. The root is cast to ConstraintLayout and is not looked up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.HomeScoreProgressView;
import com.solrino.coach.widget.status.SmartTextView;

public final class ItemCircleCoreScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeScoreProgressView circleScore;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final AppCompatImageView ivScoreTips;

  @NonNull
  public final SmartTextView ivStatusText;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvRecentJourney;

  @NonNull
  public final AppCompatTextView tvJourneyTitle;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreStatus;

  /**
   * Private, so an instance comes only from bind, after all ten views have been found; the
   * arguments follow the lookup order.
   */
  private ItemCircleCoreScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeScoreProgressView circleScore, @NonNull FrameLayout flScore,
      @NonNull AppCompatImageView ivScoreTips, @NonNull SmartTextView ivStatusText,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvRecentJourney,
      @NonNull AppCompatTextView tvJourneyTitle, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvScoreStatus) {
    this.rootView = rootView;
    this.circleScore = circleScore;
    this.flScore = flScore;
    this.ivScoreTips = ivScoreTips;
    this.ivStatusText = ivStatusText;
    this.llEmpty = llEmpty;
    this.rvRecentJourney = rvRecentJourney;
    this.tvJourneyTitle = tvJourneyTitle;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreStatus = tvScoreStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCoreScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCoreScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the addView below;
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_core_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCoreScoreBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // There are ten sequential lookups, from circle_score to tv_score_status. A miss at, say,
    // ll_empty leaves id as R.id.ll_empty, and rv_recent_journey through tv_score_status are
    // skipped. When every view is present, all ten searches run.
    missingId: {
      id = R.id.circle_score;
      HomeScoreProgressView circleScore = ViewBindings.findChildViewById(rootView, id);
      if (circleScore == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.iv_score_tips;
      AppCompatImageView ivScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreTips == null) {
        break missingId;
      }

      // The SmartTextView is stored in the field ivStatusText, and the typed assignment requires
      // the view found under iv_status_text to be a SmartTextView.
      id = R.id.iv_status_text;
      SmartTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_recent_journey;
      RecyclerView rvRecentJourney = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentJourney == null) {
        break missingId;
      }

      id = R.id.tv_journey_title;
      AppCompatTextView tvJourneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_status;
      AppCompatTextView tvScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreStatus == null) {
        break missingId;
      }

      // Reached only when all ten views are non-null; the root cast then assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemCircleCoreScoreBinding((ConstraintLayout) rootView, circleScore, flScore,
          ivScoreTips, ivStatusText, llEmpty, rvRecentJourney, tvJourneyTitle, tvRank, tvScore,
          tvScoreStatus);
    }
    // The message carries the full resource name of the first missing id, for example
    // package:id/tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
