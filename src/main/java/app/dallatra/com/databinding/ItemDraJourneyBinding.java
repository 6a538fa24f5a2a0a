/*
 * Binds R.layout.item_dra_journey, a ConstraintLayout root with eight required TextViews, to one
 * object holding them. inflate creates the tree and passes it to bind, which checks ids in order
 * and either constructs the instance or throws on the first absent one. Because the fields are
 * final references set at construction, an instance stays tied to the one view tree it was bound
 * to; binding another tree needs another bind call.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 8 views of R.layout.item_dra_journey under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ItemDraJourneyBinding implements ViewBinding {
  /**
   * The bound root, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All eight fields are TextView, so any TextView subclass with the matching id is accepted.
   */
  @NonNull
  public final TextView tvDraDistance;

  @NonNull
  public final TextView tvDraEndTime;

  @NonNull
  public final TextView tvDraStartTime;

  @NonNull
  public final TextView tvDraTime;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvJourneyDangerous;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStartAddress;

  /**
   * Private; bind is its only caller and passes views in this exact parameter order.
   */
  private ItemDraJourneyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDraDistance,
      @NonNull TextView tvDraEndTime, @NonNull TextView tvDraStartTime, @NonNull TextView tvDraTime,
      @NonNull TextView tvEndAddress, @NonNull TextView tvJourneyDangerous, @NonNull TextView
      tvScore, @NonNull TextView tvStartAddress) {
    this.rootView = rootView;
    this.tvDraDistance = tvDraDistance;
    this.tvDraEndTime = tvDraEndTime;
    this.tvDraStartTime = tvDraStartTime;
    this.tvDraTime = tvDraTime;
    this.tvEndAddress = tvEndAddress;
    this.tvJourneyDangerous = tvJourneyDangerous;
    this.tvScore = tvScore;
    this.tvStartAddress = tvStartAddress;
  }

  /**
   * Returns ConstraintLayout rather than View, so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no layout params from a container until the caller adds it.
   */
  @NonNull
  public static ItemDraJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params for that parent
   * without adding it, which suits a container that adds child views itself.
   */
  @NonNull
  public static ItemDraJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the return value is the root, never the parent.
    View root = inflater.inflate(R.layout.item_dra_journey, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with the flag set throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root containing all eight ids.
   */
  @NonNull
  public static ItemDraJourneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is refreshed before every lookup so that after a break it still holds the id that was
      // missing.
      id = R.id.tv_dra_distance;
      TextView tvDraDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDraDistance == null) {
        break missingId;
      }

      id = R.id.tv_dra_end_time;
      TextView tvDraEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDraEndTime == null) {
        break missingId;
      }

      id = R.id.tv_dra_start_time;
      TextView tvDraStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDraStartTime == null) {
        break missingId;
      }

      id = R.id.tv_dra_time;
      TextView tvDraTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDraTime == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_journey_dangerous;
      // A view with this id that is not a TextView throws ClassCastException here instead of
      // breaking out.
      TextView tvJourneyDangerous = ViewBindings.findChildViewById(rootView, id);
      if (tvJourneyDangerous == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      // Runs only when every lookup returned non-null; the cast fails if rootView is not a
      // ConstraintLayout.
      return new ItemDraJourneyBinding((ConstraintLayout) rootView, tvDraDistance, tvDraEndTime,
          tvDraStartTime, tvDraTime, tvEndAddress, tvJourneyDangerous, tvScore, tvStartAddress);
    }
    // For example, a missing tv_score leaves id at R.id.tv_score, giving a message ending in
    // id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
