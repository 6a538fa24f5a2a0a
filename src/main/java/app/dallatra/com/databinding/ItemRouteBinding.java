/*
 * Wraps the item_route layout, a ConstraintLayout row with buttons, icons, text views, a barrier,
 * a score view and an expandable text view, in one holder of typed fields. inflate creates the
 * tree and always ends in bind, which resolves each child by id in a fixed order and builds the
 * holder only when all are found. On the first missing child, bind stops searching and throws with
 * that child's resource name. The root is exposed twice, through getRoot and as routeView, and
 * every field is final, so a binding stays tied to the one tree it was built from.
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

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdvanceDriver;

  @NonNull
  public final AppCompatTextView btnBusiness;

  @NonNull
  public final AppCompatTextView btnPersonal;

  @NonNull
  public final ConstraintLayout clAdvanceDriver;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivJourneyLock;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final LinearLayout llRouteType;

  @NonNull
  public final LinearLayout llUnread;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout routeView;

  /**
   * A ConstraintLayout helper that takes part in laying out the views it references; it is bound
   * like any other child so code can adjust it.
   */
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

  /**
   * Declared with its own widget type, so callers use that class's methods directly without
   * casting.
   */
  @NonNull
  public final ExpandableTextView tvRisk;

  @NonNull
  public final AppCompatTextView tvStartAddress;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvUnread;

  /**
   * Typed as ScoreArcView; bind's generic lookup infers this type from the assignment, so a view
   * of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final ScoreArcView viewScore;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private ItemRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdvanceDriver, @NonNull AppCompatTextView btnBusiness,
      @NonNull AppCompatTextView btnPersonal, @NonNull ConstraintLayout clAdvanceDriver,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivJourneyLock, @NonNull AppCompatImageView ivLine,
      @NonNull AppCompatImageView ivStart, @NonNull LinearLayout llRouteType,
      @NonNull LinearLayout llUnread, @NonNull ConstraintLayout routeView,
      @NonNull Barrier topStatusBarrier, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvEndAddress,
      @NonNull AppCompatTextView tvJourneyDate, @NonNull AppCompatTextView tvJourneyTime,
      @NonNull ExpandableTextView tvRisk, @NonNull AppCompatTextView tvStartAddress,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvUnread,
      @NonNull ScoreArcView viewScore) {
    this.rootView = rootView;
    this.btnAdvanceDriver = btnAdvanceDriver;
    this.btnBusiness = btnBusiness;
    this.btnPersonal = btnPersonal;
    this.clAdvanceDriver = clAdvanceDriver;
    this.ivDown = ivDown;
    this.ivEnd = ivEnd;
    this.ivJourneyLock = ivJourneyLock;
    this.ivLine = ivLine;
    this.ivStart = ivStart;
    this.llRouteType = llRouteType;
    this.llUnread = llUnread;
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
    this.tvUnread = tvUnread;
    this.viewScore = viewScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not generated from any container, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent build layout params while the
    // call still returns the layout's root rather than the parent. Attaching is then done by hand;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and then breaks out on null, so after a break id names
    // the failed view. For example, if btn_advance_driver is found but btn_business is not, id
    // holds btn_business, the remaining views are never searched and the message names
    // btn_business.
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

      id = R.id.ll_route_type;
      LinearLayout llRouteType = ViewBindings.findChildViewById(rootView, id);
      if (llRouteType == null) {
        break missingId;
      }

      id = R.id.ll_unread;
      LinearLayout llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
        break missingId;
      }

      // The root is cast here, not looked up, and id is not updated. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the remaining lookups
      // run.
      ConstraintLayout routeView = (ConstraintLayout) rootView;

      // Barriers are views in the hierarchy, so they are found by id like the widgets.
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

      id = R.id.tv_unread;
      AppCompatTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_score;
      ScoreArcView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, the same object as routeView.
      return new ItemRouteBinding((ConstraintLayout) rootView, btnAdvanceDriver, btnBusiness,
          btnPersonal, clAdvanceDriver, ivDown, ivEnd, ivJourneyLock, ivLine, ivStart, llRouteType,
          llUnread, routeView, topStatusBarrier, tvDistance, tvDuration, tvEndAddress,
          tvJourneyDate, tvJourneyTime, tvRisk, tvStartAddress, tvTag, tvUnread, viewScore);
    }
    // Reached only through a break; getResourceName turns the int id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
