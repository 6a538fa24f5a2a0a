/*
 * Holds typed references for the item_home_journey_container layout: two RecyclerViews, score and
 * title text, an expandable risk text, an empty-state container, a custom YAxisView and several
 * grouping layouts. bind looks up each child by id in a fixed order and stops at the first one
 * that is missing. The inflate overloads only build the view tree and hand it to bind. The
 * LinearLayout root is reachable both through getRoot and as journeyRoot.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.YAxisView;
import com.hjq.widget.expandabletextview.ExpandableTextView;

public final class ItemHomeJourneyContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clHomeJourney;

  @NonNull
  public final ConstraintLayout clScoreRisk;

  /**
   * 最上层的layout
   */
  @NonNull
  public final LinearLayout journeyRoot;

  /**
   * 得分
   */
  @NonNull
  public final LinearLayout llAnalyseScore;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ConstraintLayout llJourney;

  /**
   * 风险说明
   */
  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final RecyclerView rvFilterType;

  @NonNull
  public final RecyclerView rvJourney;

  @NonNull
  public final AppCompatTextView tvHomeAnalyseScore;

  @NonNull
  public final AppCompatTextView tvHomeAnalyseTitle;

  @NonNull
  public final ExpandableTextView tvRisk;

  /**
   * Custom axis view from another package; this binding only stores the reference and configures
   * nothing on it.
   */
  @NonNull
  public final YAxisView viewY;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemHomeJourneyContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clHomeJourney, @NonNull ConstraintLayout clScoreRisk,
      @NonNull LinearLayout journeyRoot, @NonNull LinearLayout llAnalyseScore,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout llJourney,
      @NonNull LinearLayout llRisk, @NonNull RecyclerView rvFilterType,
      @NonNull RecyclerView rvJourney, @NonNull AppCompatTextView tvHomeAnalyseScore,
      @NonNull AppCompatTextView tvHomeAnalyseTitle, @NonNull ExpandableTextView tvRisk,
      @NonNull YAxisView viewY) {
    this.rootView = rootView;
    this.clHomeJourney = clHomeJourney;
    this.clScoreRisk = clScoreRisk;
    this.journeyRoot = journeyRoot;
    this.llAnalyseScore = llAnalyseScore;
    this.llEmpty = llEmpty;
    this.llJourney = llJourney;
    this.llRisk = llRisk;
    this.rvFilterType = rvFilterType;
    this.rvJourney = rvJourney;
    this.tvHomeAnalyseScore = tvHomeAnalyseScore;
    this.tvHomeAnalyseTitle = tvHomeAnalyseTitle;
    this.tvRisk = tvRisk;
    this.viewY = viewY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeJourneyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeJourneyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned binding wraps the item root and never the parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_journey_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeJourneyContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order, and the first null lookup breaks out with id still set to that
    // view's id, so later views are never searched; for example, if ll_empty is absent but every
    // view before it exists, the error names ll_empty even if view_y is absent too.
    missingId: {
      id = R.id.cl_home_journey;
      LinearLayout clHomeJourney = ViewBindings.findChildViewById(rootView, id);
      if (clHomeJourney == null) {
        break missingId;
      }

      id = R.id.cl_score_risk;
      ConstraintLayout clScoreRisk = ViewBindings.findChildViewById(rootView, id);
      if (clScoreRisk == null) {
        break missingId;
      }

      // The root is reused as journeyRoot with no lookup; if the layout root changes type, this
      // cast throws ClassCastException.
      LinearLayout journeyRoot = (LinearLayout) rootView;

      id = R.id.ll_analyse_score;
      LinearLayout llAnalyseScore = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyseScore == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_journey;
      ConstraintLayout llJourney = ViewBindings.findChildViewById(rootView, id);
      if (llJourney == null) {
        break missingId;
      }

      id = R.id.ll_risk;
      LinearLayout llRisk = ViewBindings.findChildViewById(rootView, id);
      if (llRisk == null) {
        break missingId;
      }

      id = R.id.rv_filter_type;
      RecyclerView rvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterType == null) {
        break missingId;
      }

      id = R.id.rv_journey;
      RecyclerView rvJourney = ViewBindings.findChildViewById(rootView, id);
      if (rvJourney == null) {
        break missingId;
      }

      id = R.id.tv_home_analyse_score;
      AppCompatTextView tvHomeAnalyseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAnalyseScore == null) {
        break missingId;
      }

      id = R.id.tv_home_analyse_title;
      AppCompatTextView tvHomeAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      ExpandableTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.view_y;
      // The result of the generic lookup is cast on assignment, so a view with this id but of
      // another type fails here with ClassCastException.
      YAxisView viewY = ViewBindings.findChildViewById(rootView, id);
      if (viewY == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as journeyRoot.
      return new ItemHomeJourneyContainerBinding((LinearLayout) rootView, clHomeJourney,
          clScoreRisk, journeyRoot, llAnalyseScore, llEmpty, llJourney, llRisk, rvFilterType,
          rvJourney, tvHomeAnalyseScore, tvHomeAnalyseTitle, tvRisk, viewY);
    }
    // Reached only through a break, and reports the resource name of the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
