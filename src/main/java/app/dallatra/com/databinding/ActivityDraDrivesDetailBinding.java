/*
 * Binds activity_dra_drives_detail, whose ConstraintLayout root holds nine child views: two
 * FrameLayouts, a MagicIndicator, a RecyclerView and five TextViews. Both inflate overloads build
 * the tree and hand it to bind. bind resolves each id in a fixed order and stops at the first one
 * that is absent, throwing NullPointerException with that id's resource name. A returned binding
 * therefore has every field set, and the final fields never change afterwards.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the 9 views of R.layout.activity_dra_drives_detail under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraDrivesDetailBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it typed as ConstraintLayout instead of
   * the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMapLoading;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final RecyclerView rvDangerousType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJourneyEnd;

  @NonNull
  public final TextView tvJourneyStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  private ActivityDraDrivesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout
      flMapLoading, @NonNull MagicIndicator indicator, @NonNull FrameLayout mapContainer, @NonNull
      RecyclerView rvDangerousType, @NonNull TextView tvDistance, @NonNull TextView tvJourneyEnd,
      @NonNull TextView tvJourneyStart, @NonNull TextView tvStartTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flMapLoading = flMapLoading;
    this.indicator = indicator;
    this.mapContainer = mapContainer;
    this.rvDangerousType = rvDangerousType;
    this.tvDistance = tvDistance;
    this.tvJourneyEnd = tvJourneyEnd;
    this.tvJourneyStart = tvJourneyStart;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraDrivesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraDrivesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lets the root take layout params suited to that
    // parent. The separate addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dra_drives_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraDrivesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported when several are absent. If both map_container
    // and tv_time are missing, the break at map_container comes first, so that name is in the
    // message.
    missingId: {
      id = R.id.fl_map_loading;
      // findChildViewById looks among the views inside rootView, not rootView itself. The result
      // type is inferred from the variable, so a view with this id of another class fails here
      // with ClassCastException.
      FrameLayout flMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (flMapLoading == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rv_dangerous_type;
      RecyclerView rvDangerousType = ViewBindings.findChildViewById(rootView, id);
      if (rvDangerousType == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_journey_end;
      TextView tvJourneyEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyEnd == null) {
        break missingId;
      }

      id = R.id.tv_journey_start;
      TextView tvJourneyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyStart == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments are positional and five of them are TextViews, so swapping two of those would
      // still compile but wire the wrong views to the fields.
      return new ActivityDraDrivesDetailBinding((ConstraintLayout) rootView, flMapLoading,
          indicator, mapContainer, rvDangerousType, tvDistance, tvJourneyEnd, tvJourneyStart,
          tvStartTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
