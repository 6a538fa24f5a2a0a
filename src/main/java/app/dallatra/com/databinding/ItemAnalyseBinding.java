/*
 * Holds typed references to every view of the item_analyse layout, whose root is a CardView. The
 * inflate methods build the view tree and hand its root to bind. bind finds each required child by
 * ID in a fixed order and stops at the first one that is absent, reporting it by resource name.
 * Callers then read the public fields and getRoot instead of searching the tree themselves.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Binding implementation for R.layout.item_analyse.
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class ItemAnalyseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object as cardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View analyse10Percent;

  @NonNull
  public final View analyseAll;

  @NonNull
  public final View analyseMe;

  /**
   * Not looked up by ID: bind casts the root itself, so this field and getRoot return the same
   * CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clAnalyseData;

  @NonNull
  public final AppCompatImageView ivCompare;

  @NonNull
  public final LinearLayout ll10Percent;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llImprove;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final AppCompatTextView tvAnalyseBehaviour;

  @NonNull
  public final AppCompatTextView tvAnalyseCompare;

  @NonNull
  public final AppCompatTextView tvAnalyseImprove;

  @NonNull
  public final AppCompatTextView tvAnalyseUnit;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRiskTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so none of the arguments is null.
   */
  private ItemAnalyseBinding(@NonNull CardView rootView, @NonNull View analyse10Percent,
      @NonNull View analyseAll, @NonNull View analyseMe, @NonNull CardView cardView,
      @NonNull ConstraintLayout clAnalyseData, @NonNull AppCompatImageView ivCompare,
      @NonNull LinearLayout ll10Percent, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llImprove, @NonNull LinearLayout llMe,
      @NonNull AppCompatTextView tvAnalyseBehaviour, @NonNull AppCompatTextView tvAnalyseCompare,
      @NonNull AppCompatTextView tvAnalyseImprove, @NonNull AppCompatTextView tvAnalyseUnit,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvRiskTitle) {
    this.rootView = rootView;
    this.analyse10Percent = analyse10Percent;
    this.analyseAll = analyseAll;
    this.analyseMe = analyseMe;
    this.cardView = cardView;
    this.clAnalyseData = clAnalyseData;
    this.ivCompare = ivCompare;
    this.ll10Percent = ll10Percent;
    this.llAll = llAll;
    this.llImprove = llImprove;
    this.llMe = llMe;
    this.tvAnalyseBehaviour = tvAnalyseBehaviour;
    this.tvAnalyseCompare = tvAnalyseCompare;
    this.tvAnalyseImprove = tvAnalyseImprove;
    this.tvAnalyseUnit = tvAnalyseUnit;
    this.tvNickname = tvNickname;
    this.tvRiskTitle = tvRiskTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ItemAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent without adding
    // it; the addView below does any attaching, before bind runs.
    View root = inflater.inflate(R.layout.item_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fifteen child views in the order they appear below, and sets id before each
   * lookup. A view found under an ID but of another class fails the typed assignment with a
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ItemAnalyseBinding bind(@NonNull View rootView) {
    int id;
    // A normal pass returns from inside this labelled block, so control reaches the code after it
    // only through a break on a null lookup.
    missingId: {
      id = R.id.analyse_10_percent;
      View analyse10Percent = ViewBindings.findChildViewById(rootView, id);
      if (analyse10Percent == null) {
        break missingId;
      }

      id = R.id.analyse_all;
      View analyseAll = ViewBindings.findChildViewById(rootView, id);
      if (analyseAll == null) {
        break missingId;
      }

      id = R.id.analyse_me;
      View analyseMe = ViewBindings.findChildViewById(rootView, id);
      if (analyseMe == null) {
        break missingId;
      }

      // The root carries the card's ID, and findChildViewById searches only beneath the given
      // view, so the root is taken by cast. A root that is not a CardView throws
      // ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.cl_analyse_data;
      ConstraintLayout clAnalyseData = ViewBindings.findChildViewById(rootView, id);
      if (clAnalyseData == null) {
        break missingId;
      }

      id = R.id.iv_compare;
      AppCompatImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ll_10_percent;
      LinearLayout ll10Percent = ViewBindings.findChildViewById(rootView, id);
      if (ll10Percent == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_improve;
      LinearLayout llImprove = ViewBindings.findChildViewById(rootView, id);
      if (llImprove == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.tv_analyse_behaviour;
      AppCompatTextView tvAnalyseBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseBehaviour == null) {
        break missingId;
      }

      id = R.id.tv_analyse_compare;
      AppCompatTextView tvAnalyseCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseCompare == null) {
        break missingId;
      }

      id = R.id.tv_analyse_improve;
      AppCompatTextView tvAnalyseImprove = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseImprove == null) {
        break missingId;
      }

      id = R.id.tv_analyse_unit;
      AppCompatTextView tvAnalyseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseUnit == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_risk_title;
      AppCompatTextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ItemAnalyseBinding((CardView) rootView, analyse10Percent, analyseAll, analyseMe,
          cardView, clAnalyseData, ivCompare, ll10Percent, llAll, llImprove, llMe, tvAnalyseBehaviour,
          tvAnalyseCompare, tvAnalyseImprove, tvAnalyseUnit, tvNickname, tvRiskTitle);
    }
    // For example, if tv_nickname is absent, every lookup before it succeeds and id still holds
    // R.id.tv_nickname, so that view's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
