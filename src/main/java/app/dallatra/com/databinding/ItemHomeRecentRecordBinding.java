/*
 * Binds the views of the item_home_recent_record layout to typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or calls bind on a view it already has. bind looks up each required
 * child by id, and only when all are found does it call the private constructor, which stores
 * them. If any required child is absent, bind throws instead of returning a partial binding, so
 * every public field of a returned object is non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.ScoreArcView;
import com.hjq.widget.expandabletextview.ExpandableTextView;

/**
 * An immutable holder: every view reference is set once in the constructor and never reassigned.
 */
public final class ItemHomeRecentRecordBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed to callers only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivJourneyLock;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final LinearLayout llRecordMore;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final AppCompatTextView recentTime;

  /**
   * This is not a separate child view. bind fills it with the root cast to ConstraintLayout, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout routeView;

  @NonNull
  public final Barrier topStatusBarrier;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvEndAddress;

  @NonNull
  public final AppCompatTextView tvJourneyDate;

  @NonNull
  public final AppCompatTextView tvJourneyTime;

  @NonNull
  public final ExpandableTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final ScoreArcView viewScore;

  /**
   * Reached only from bind, after every lookup has succeeded. It stores the arguments as given,
   * with no checks of its own.
   */
  private ItemHomeRecentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivJourneyLock,
      @NonNull AppCompatImageView ivLine, @NonNull AppCompatImageView ivStart,
      @NonNull LinearLayout llRecordMore, @NonNull LinearLayout llUnread,
      @NonNull AppCompatTextView recentTime, @NonNull ConstraintLayout routeView,
      @NonNull Barrier topStatusBarrier, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvEndAddress,
      @NonNull AppCompatTextView tvJourneyDate, @NonNull AppCompatTextView tvJourneyTime,
      @NonNull ExpandableTextView tvRisk, @NonNull AppCompatTextView tvStartAddress,
      @NonNull AppCompatTextView tvTag, @NonNull ScoreArcView viewScore) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivJourneyLock = ivJourneyLock;
    this.ivLine = ivLine;
    this.ivStart = ivStart;
    this.llRecordMore = llRecordMore;
    this.llUnread = llUnread;
    this.recentTime = recentTime;
    this.routeView = routeView;
    this.topStatusBarrier = topStatusBarrier;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvEndAddress = tvEndAddress;
    this.tvJourneyDate = tvJourneyDate;
    this.tvJourneyTime = tvJourneyTime;
    this.tvRisk = tvRisk;
    this.tvStartAddress = tvStartAddress;
    this.tvTag = tvTag;
    this.viewScore = viewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static ItemHomeRecentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true, so
    // the returned view is the layout root rather than the parent. The parent is still passed so
    // that LayoutInflater builds layout params from it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_home_recent_record, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and fails on the first one not found. For example, if
   * iv_end is present but iv_journey_lock is not, the error names iv_journey_lock and the later
   * ids are never looked up.
   */
  @NonNull
  public static ItemHomeRecentRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_end;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_journey_lock;
      AppCompatImageView ivJourneyLock = ViewBindings.findChildViewById(rootView, id);
      if (ivJourneyLock == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_record_more;
      LinearLayout llRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (llRecordMore == null) {
        break missingId;
      }

      id = R.id.ll_unread;
      LinearLayout llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
        break missingId;
      }

      id = R.id.recent_time;
      AppCompatTextView recentTime = ViewBindings.findChildViewById(rootView, id);
      if (recentTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If it is not a ConstraintLayout, this throws
      // ClassCastException here, after the seven lookups above have succeeded and before the ten
      // below run.
      ConstraintLayout routeView = (ConstraintLayout) rootView;

      id = R.id.top_status_barrier;
      Barrier topStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBarrier == null) {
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

      id = R.id.tv_end_address;
      AppCompatTextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_journey_date;
      AppCompatTextView tvJourneyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyDate == null) {
        break missingId;
      }

      id = R.id.tv_journey_time;
      AppCompatTextView tvJourneyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyTime == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      ExpandableTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      AppCompatTextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_score;
      ScoreArcView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups and the cast have succeeded. The root is cast
      // again to supply the rootView argument.
      return new ItemHomeRecentRecordBinding((ConstraintLayout) rootView, ivEnd, ivJourneyLock,
          ivLine, ivStart, llRecordMore, llUnread, recentTime, routeView, topStatusBarrier,
          tvDistance, tvDuration, tvEndAddress, tvJourneyDate, tvJourneyTime, tvRisk,
          tvStartAddress, tvTag, viewScore);
    }
    // After the break, id still holds the last value assigned, which is the id that was missing.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
