/*
 * Binds the activity_welfare_mall layout to typed view references: a back button, a records
 * button, a points label, a coupon grid and a top spacer view, all under a LinearLayout root.
 * inflate creates the view tree and hands it to bind. bind looks up each of the five children by
 * ID in a fixed order. It stops at the first null and throws a NullPointerException naming that
 * ID. Unlike the status-layout screens, no field here aliases the root.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityWelfareMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnRecords;

  @NonNull
  public final GridLayout couponGrid;

  /**
   * Declared as plain View, so this lookup accepts any view class carrying the mall_top_inset ID.
   */
  @NonNull
  public final View mallTopInset;

  @NonNull
  public final TextView tvPoints;

  private ActivityWelfareMallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnRecords,
      @NonNull GridLayout couponGrid, @NonNull View mallTopInset, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecords = btnRecords;
    this.couponGrid = couponGrid;
    this.mallTopInset = mallTopInset;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfareMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the new root. It is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welfare_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareMallBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in this order. If btn_back and tv_points were both missing, for example, the
      // exception would name btn_back and tv_points would never be checked.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_records;
      TextView btnRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnRecords == null) {
        break missingId;
      }

      id = R.id.coupon_grid;
      GridLayout couponGrid = ViewBindings.findChildViewById(rootView, id);
      if (couponGrid == null) {
        break missingId;
      }

      id = R.id.mall_top_inset;
      View mallTopInset = ViewBindings.findChildViewById(rootView, id);
      if (mallTopInset == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type surfaces as
      // ClassCastException only when all five children exist.
      return new ActivityWelfareMallBinding((LinearLayout) rootView, btnBack, btnRecords,
          couponGrid, mallTopInset, tvPoints);
    }
    // id now holds the ID of the view that was not found, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
