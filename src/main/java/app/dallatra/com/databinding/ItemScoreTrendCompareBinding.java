/*
 * Holds typed references to the views of the item_score_trend_compare layout, so callers can reach
 * its progress bars, score texts and score-trend list without repeated lookups. There are two ways
 * to get a binding. inflate builds the layout and hands its root to bind, and bind can also be
 * called directly on a view already inflated from that layout. bind looks up each required child
 * by id and throws at the first one it cannot find, so a returned binding has every field set. All
 * fields are final and fixed at construction, and the binding keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemScoreTrendCompareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the child view that bind found under the id whose name matches the
   * field, for example tvAvgScore from R.id.tv_avg_score.
   */
  @NonNull
  public final ProgressBar currentMonthProgress;

  @NonNull
  public final AppCompatTextView currentUnit;

  @NonNull
  public final FrameLayout llCurrentMonthProgress;

  @NonNull
  public final LinearLayout llCurrentMonthTitle;

  @NonNull
  public final LinearLayout llMonthScoreTrend;

  @NonNull
  public final LinearLayout llNextMonthTitle;

  @NonNull
  public final LinearLayout llScoreTrend;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar preMonthProgress;

  @NonNull
  public final AppCompatTextView preUnit;

  @NonNull
  public final RecyclerView rvScoreTrend;

  @NonNull
  public final AppCompatTextView tvAvgMonthScore;

  @NonNull
  public final AppCompatTextView tvAvgScore;

  @NonNull
  public final AppCompatTextView tvCurrentScore;

  @NonNull
  public final AppCompatTextView tvPreScore;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor just stores them.
   */
  private ItemScoreTrendCompareBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar currentMonthProgress, @NonNull AppCompatTextView currentUnit,
      @NonNull FrameLayout llCurrentMonthProgress, @NonNull LinearLayout llCurrentMonthTitle,
      @NonNull LinearLayout llMonthScoreTrend, @NonNull LinearLayout llNextMonthTitle,
      @NonNull LinearLayout llScoreTrend, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar preMonthProgress, @NonNull AppCompatTextView preUnit,
      @NonNull RecyclerView rvScoreTrend, @NonNull AppCompatTextView tvAvgMonthScore,
      @NonNull AppCompatTextView tvAvgScore, @NonNull AppCompatTextView tvCurrentScore,
      @NonNull AppCompatTextView tvPreScore, @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.currentMonthProgress = currentMonthProgress;
    this.currentUnit = currentUnit;
    this.llCurrentMonthProgress = llCurrentMonthProgress;
    this.llCurrentMonthTitle = llCurrentMonthTitle;
    this.llMonthScoreTrend = llMonthScoreTrend;
    this.llNextMonthTitle = llNextMonthTitle;
    this.llScoreTrend = llScoreTrend;
    this.pbProgress = pbProgress;
    this.preMonthProgress = preMonthProgress;
    this.preUnit = preUnit;
    this.rvScoreTrend = rvScoreTrend;
    this.tvAvgMonthScore = tvAvgMonthScore;
    this.tvAvgScore = tvAvgScore;
    this.tvCurrentScore = tvCurrentScore;
    this.tvPreScore = tvPreScore;
    this.tvScore = tvScore;
  }

  /**
   * Returns the view given to bind, typed as LinearLayout because an override may narrow the
   * return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemScoreTrendCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreTrendCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it can create layout params from the
    // root's layout attributes while inflate still returns the layout root rather than the parent.
    // Attaching, if asked for, happens by hand below.
    View root = inflater.inflate(R.layout.item_score_trend_compare, parent, false);
    // A true attachToParent needs a non-null parent. With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from item_score_trend_compare. It throws NullPointerException
   * naming the first required id not found under rootView. It throws ClassCastException if
   * rootView is not a LinearLayout or if a found view is not of its field's type.
   */
  @NonNull
  public static ItemScoreTrendCompareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it.
    // Reaching the end of the block means every view was found, and the method returns from inside
    // it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. Lookups run in this fixed order, so only the first missing view is reported.
      id = R.id.current_month_progress;
      ProgressBar currentMonthProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthProgress == null) {
        break missingId;
      }

      id = R.id.current_unit;
      AppCompatTextView currentUnit = ViewBindings.findChildViewById(rootView, id);
      // Example: if current_month_progress is present but current_unit is absent, the break here
      // leaves id equal to R.id.current_unit, and the exception message ends in id/current_unit.
      if (currentUnit == null) {
        break missingId;
      }

      id = R.id.ll_current_month_progress;
      FrameLayout llCurrentMonthProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMonthProgress == null) {
        break missingId;
      }

      id = R.id.ll_current_month_title;
      LinearLayout llCurrentMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMonthTitle == null) {
        break missingId;
      }

      id = R.id.ll_month_score_trend;
      LinearLayout llMonthScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (llMonthScoreTrend == null) {
        break missingId;
      }

      id = R.id.ll_next_month_title;
      LinearLayout llNextMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNextMonthTitle == null) {
        break missingId;
      }

      id = R.id.ll_score_trend;
      LinearLayout llScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (llScoreTrend == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pre_month_progress;
      ProgressBar preMonthProgress = ViewBindings.findChildViewById(rootView, id);
      if (preMonthProgress == null) {
        break missingId;
      }

      id = R.id.pre_unit;
      AppCompatTextView preUnit = ViewBindings.findChildViewById(rootView, id);
      if (preUnit == null) {
        break missingId;
      }

      id = R.id.rv_score_trend;
      RecyclerView rvScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreTrend == null) {
        break missingId;
      }

      id = R.id.tv_avg_month_score;
      AppCompatTextView tvAvgMonthScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMonthScore == null) {
        break missingId;
      }

      id = R.id.tv_avg_score;
      AppCompatTextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      AppCompatTextView tvCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_pre_score;
      AppCompatTextView tvPreScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPreScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so the top of the layout must be a LinearLayout.
      return new ItemScoreTrendCompareBinding((LinearLayout) rootView, currentMonthProgress,
          currentUnit, llCurrentMonthProgress, llCurrentMonthTitle, llMonthScoreTrend,
          llNextMonthTitle, llScoreTrend, pbProgress, preMonthProgress, preUnit, rvScoreTrend,
          tvAvgMonthScore, tvAvgScore, tvCurrentScore, tvPreScore, tvScore);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
