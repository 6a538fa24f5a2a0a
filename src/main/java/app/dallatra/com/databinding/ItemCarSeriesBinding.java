/*
 * Wraps the item_car_series layout in typed fields so callers do not look up its child views
 * themselves. Both inflate overloads build the view tree and pass it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks each required child and builds the instance.
 * The layout root is held twice: privately as rootView, and publicly as rootSeries.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemCarSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivLine;

  @NonNull
  public final ConstraintLayout rootSeries;

  @NonNull
  public final AppCompatTextView tvLevelName;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  private ItemCarSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLine,
      @NonNull ConstraintLayout rootSeries, @NonNull AppCompatTextView tvLevelName,
      @NonNull AppCompatTextView tvSeriesName) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.rootSeries = rootSeries;
    this.tvLevelName = tvLevelName;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it, while false defers the attach;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_car_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSeriesBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first missing view;
    // lookups after that one are skipped.
    missingId: {
      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // rootSeries is the root itself, cast instead of looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootSeries = (ConstraintLayout) rootView;

      id = R.id.tv_level_name;
      AppCompatTextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      AppCompatTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      return new ItemCarSeriesBinding((ConstraintLayout) rootView, ivLine, rootSeries, tvLevelName,
          tvSeriesName);
    }
    // For example, a missing tv_level_name gives "Missing required view with ID: " followed by a
    // name of the form package:id/tv_level_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
