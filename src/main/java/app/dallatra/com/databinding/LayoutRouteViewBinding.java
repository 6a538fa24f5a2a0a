/*
 * Holds typed references to the children of the route view layout: text views, image views, a
 * nested ConstraintLayout, a LinearLayout, an ExpandableTextView and a ScoreArcView. inflate
 * builds the tree and passes its root to bind. bind looks up eighteen children by ID in a fixed
 * order and stops at the first missing one, throwing an exception that names it. The root is cast
 * to ConstraintLayout and stored twice: as the private rootView returned by getRoot, and as the
 * public routeView field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.ScoreArcView;
import com.hjq.widget.expandabletextview.ExpandableTextView;

public final class LayoutRouteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdvanceDriver;

  @NonNull
  public final AppCompatTextView btnBusiness;

  @NonNull
  public final AppCompatTextView btnPersonal;

  /**
   * A nested ConstraintLayout found under the root by ID, so it is a different object from
   * routeView.
   */
  @NonNull
  public final ConstraintLayout clAdvanceDriver;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final LinearLayout llRouteType;

  /**
   * Never looked up: bind assigns it the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout routeView;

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

  /**
   * The layout must declare exactly this widget class at tv_risk. findChildViewById is generic, so
   * a view of another class fails with ClassCastException at the assignment in bind, not with a
   * null.
   */
  @NonNull
  public final ExpandableTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * Same rule as tvRisk: view_score must be a ScoreArcView or bind throws ClassCastException.
   */
  @NonNull
  public final ScoreArcView viewScore;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private LayoutRouteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdvanceDriver, @NonNull AppCompatTextView btnBusiness,
      @NonNull AppCompatTextView btnPersonal, @NonNull ConstraintLayout clAdvanceDriver,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivLine, @NonNull AppCompatImageView ivStart,
      @NonNull LinearLayout llRouteType, @NonNull ConstraintLayout routeView,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvEndAddress, @NonNull AppCompatTextView tvJourneyDate,
      @NonNull AppCompatTextView tvJourneyTime, @NonNull ExpandableTextView tvRisk,
      @NonNull AppCompatTextView tvStartAddress, @NonNull AppCompatTextView tvTag,
      @NonNull ScoreArcView viewScore) {
    this.rootView = rootView;
    this.btnAdvanceDriver = btnAdvanceDriver;
    this.btnBusiness = btnBusiness;
    this.btnPersonal = btnPersonal;
    this.clAdvanceDriver = clAdvanceDriver;
    this.ivDown = ivDown;
    this.ivEnd = ivEnd;
    this.ivLine = ivLine;
    this.ivStart = ivStart;
    this.llRouteType = llRouteType;
    this.routeView = routeView;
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

  @NonNull
  public static LayoutRouteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Inflating unattached keeps the returned view as the
    // layout root for bind, and addView attaches it afterwards; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_route_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Views are checked in this order, so when several are missing only the earliest is
    // reported. For example, if both iv_end and tv_tag are absent, the message names iv_end.
    missingId: {
      id = R.id.btn_advance_driver;
      AppCompatTextView btnAdvanceDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanceDriver == null) {
        break missingId;
      }

      id = R.id.btn_business;
      AppCompatTextView btnBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnBusiness == null) {
        break missingId;
      }

      id = R.id.btn_personal;
      AppCompatTextView btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.cl_advance_driver;
      ConstraintLayout clAdvanceDriver = ViewBindings.findChildViewById(rootView, id);
      if (clAdvanceDriver == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_end;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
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

      id = R.id.ll_route_type;
      LinearLayout llRouteType = ViewBindings.findChildViewById(rootView, id);
      if (llRouteType == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. A root that holds the first nine children
      // but is not a ConstraintLayout fails at this cast with ClassCastException rather than with
      // the missing-view message.
      ConstraintLayout routeView = (ConstraintLayout) rootView;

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

      // The root goes in twice, once as rootView and again as routeView; both refer to the same
      // view.
      return new LayoutRouteViewBinding((ConstraintLayout) rootView, btnAdvanceDriver, btnBusiness,
          btnPersonal, clAdvanceDriver, ivDown, ivEnd, ivLine, ivStart, llRouteType, routeView,
          tvDistance, tvDuration, tvEndAddress, tvJourneyDate, tvJourneyTime, tvRisk, tvStartAddress,
          tvTag, viewScore);
    }
    // getResourceName turns the integer ID into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
