/*
 * Holds the inflated activity_score_trend layout and a final reference to each of its 23 required
 * child views: charts, progress bars, lists, text fields and the layouts that group them. inflate
 * creates the view tree from the layout resource and passes its root to bind. bind finds each
 * child by ID in a fixed order and builds the binding through the private constructor only when
 * every lookup succeeds. The first missing ID ends the search and becomes the subject of a
 * NullPointerException, so callers either get a binding with all fields set or no binding at all.
 * The root must be a NestedScrollView, because bind casts it to that type at the end.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.ScoreTrendIndicatorView;
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityScoreTrendBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout articleRoot;

  /**
   * This and every other public field below is final and non-null once bind returns, so callers
   * need no null checks before using them.
   */
  @NonNull
  public final BarChart barchart;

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
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llScoreTrend;

  @NonNull
  public final LinearLayout llTotalAverage;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ProgressBar preMonthProgress;

  @NonNull
  public final AppCompatTextView preUnit;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvScoreTrend;

  @NonNull
  public final ScoreTrendIndicatorView scoreFilter;

  @NonNull
  public final LinearLayout scoreRefresh;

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
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null before calling it.
   */
  private ActivityScoreTrendBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout articleRoot, @NonNull BarChart barchart,
      @NonNull ProgressBar currentMonthProgress, @NonNull AppCompatTextView currentUnit,
      @NonNull FrameLayout llCurrentMonthProgress, @NonNull LinearLayout llCurrentMonthTitle,
      @NonNull LinearLayout llMonthScoreTrend, @NonNull LinearLayout llNextMonthTitle,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llScoreTrend,
      @NonNull LinearLayout llTotalAverage, @NonNull ProgressBar pbProgress,
      @NonNull ProgressBar preMonthProgress, @NonNull AppCompatTextView preUnit,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvScoreTrend,
      @NonNull ScoreTrendIndicatorView scoreFilter, @NonNull LinearLayout scoreRefresh,
      @NonNull AppCompatTextView tvAvgMonthScore, @NonNull AppCompatTextView tvAvgScore,
      @NonNull AppCompatTextView tvCurrentScore, @NonNull AppCompatTextView tvPreScore,
      @NonNull AppCompatTextView tvScore) {
    // Each field is assigned exactly once here; the views a binding holds never change for its
    // lifetime.
    this.rootView = rootView;
    this.articleRoot = articleRoot;
    this.barchart = barchart;
    this.currentMonthProgress = currentMonthProgress;
    this.currentUnit = currentUnit;
    this.llCurrentMonthProgress = llCurrentMonthProgress;
    this.llCurrentMonthTitle = llCurrentMonthTitle;
    this.llMonthScoreTrend = llMonthScoreTrend;
    this.llNextMonthTitle = llNextMonthTitle;
    this.llScore = llScore;
    this.llScoreTrend = llScoreTrend;
    this.llTotalAverage = llTotalAverage;
    this.pbProgress = pbProgress;
    this.preMonthProgress = preMonthProgress;
    this.preUnit = preUnit;
    this.rvArticle = rvArticle;
    this.rvScoreTrend = rvScoreTrend;
    this.scoreFilter = scoreFilter;
    this.scoreRefresh = scoreRefresh;
    this.tvAvgMonthScore = tvAvgMonthScore;
    this.tvAvgScore = tvAvgScore;
    this.tvCurrentScore = tvCurrentScore;
    this.tvPreScore = tvPreScore;
    this.tvScore = tvScore;
  }

  /**
   * Returns the same NestedScrollView that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only lends layout params, and the optional
    // attach is done by addView below, so a null parent with attachToParent set to true fails
    // there.
    View root = inflater.inflate(R.layout.activity_score_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing any required child fails
    // even after it has been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the final cast needs a NestedScrollView root; with any other root, a
   * ClassCastException is thrown only after all 23 child lookups have succeeded.
   */
  @NonNull
  public static ActivityScoreTrendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID of the lookup that just failed.
    missingId: {
      // The order of the lookups decides which ID is reported when several are missing: only the
      // first one in this sequence is named. If only tv_score is missing, 22 lookups succeed first
      // and the message names tv_score.
      id = R.id.article_root;
      LinearLayout articleRoot = ViewBindings.findChildViewById(rootView, id);
      if (articleRoot == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view with this ID exists but is not a BarChart, the
      // assignment throws a ClassCastException instead of reporting a missing view.
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.current_month_progress;
      ProgressBar currentMonthProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthProgress == null) {
        break missingId;
      }

      id = R.id.current_unit;
      AppCompatTextView currentUnit = ViewBindings.findChildViewById(rootView, id);
      if (currentUnit == null) {
        break missingId;
      }

      // Declared as FrameLayout despite its prefix; the layout's view with this ID must be a
      // FrameLayout or the assignment throws a ClassCastException.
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

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_score_trend;
      LinearLayout llScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (llScoreTrend == null) {
        break missingId;
      }

      id = R.id.ll_total_average;
      LinearLayout llTotalAverage = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAverage == null) {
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

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rv_score_trend;
      RecyclerView rvScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreTrend == null) {
        break missingId;
      }

      // Typed as ScoreTrendIndicatorView, so the layout must declare this exact widget class or a
      // subclass under score_filter.
      id = R.id.score_filter;
      ScoreTrendIndicatorView scoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (scoreFilter == null) {
        break missingId;
      }

      id = R.id.score_refresh;
      LinearLayout scoreRefresh = ViewBindings.findChildViewById(rootView, id);
      if (scoreRefresh == null) {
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

      // Reached only when every lookup above has found its view, so every constructor argument is
      // non-null.
      return new ActivityScoreTrendBinding((NestedScrollView) rootView, articleRoot, barchart,
          currentMonthProgress, currentUnit, llCurrentMonthProgress, llCurrentMonthTitle,
          llMonthScoreTrend, llNextMonthTitle, llScore, llScoreTrend, llTotalAverage, pbProgress,
          preMonthProgress, preUnit, rvArticle, rvScoreTrend, scoreFilter, scoreRefresh,
          tvAvgMonthScore, tvAvgScore, tvCurrentScore, tvPreScore, tvScore);
    }
    // Converts the failing numeric ID into its full resource name so the exception message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
