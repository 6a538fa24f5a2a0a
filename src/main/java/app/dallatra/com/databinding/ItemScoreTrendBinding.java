/*
 * Binds item_score_trend, a LinearLayout root holding a BarChart and a ScoreTrendIndicatorView.
 * inflate creates the view and may attach it to a parent. bind then finds barchart and then
 * score_filter, and either builds the binding or throws NullPointerException naming the first ID
 * it could not find.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.ScoreTrendIndicatorView;
import com.github.mikephil.charting.charts.BarChart;

public final class ItemScoreTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final ScoreTrendIndicatorView scoreFilter;

  private ItemScoreTrendBinding(@NonNull LinearLayout rootView, @NonNull BarChart barchart,
      @NonNull ScoreTrendIndicatorView scoreFilter) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.scoreFilter = scoreFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly
   * after inflating with attachToRoot false.
   */
  @NonNull
  public static ItemScoreTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreTrendBinding bind(@NonNull View rootView) {
    // Tracks the ID in progress; if barchart is missing, the message names barchart and
    // score_filter is never looked up.
    int id;
    // Each failed lookup breaks out of this block and falls through to the exception, skipping the
    // constructor.
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.score_filter;
      ScoreTrendIndicatorView scoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (scoreFilter == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ItemScoreTrendBinding((LinearLayout) rootView, barchart, scoreFilter);
    }
    // Resolves the failing ID to its resource name through the root's Resources, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
