/*
 * Binds the layout_guide_score layout: inflate creates the tree from that resource and passes it
 * to bind, which locates the text view btn_score_known and the image view guide_score and keeps
 * both with the root in final fields. LayoutGuideHomeJourneyBinding uses the same guide_score id,
 * but each binding searches only the tree it is given.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class LayoutGuideScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnScoreKnown;

  @NonNull
  public final AppCompatImageView guideScore;

  private LayoutGuideScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnScoreKnown, @NonNull AppCompatImageView guideScore) {
    this.rootView = rootView;
    this.btnScoreKnown = btnScoreKnown;
    this.guideScore = guideScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, attachment depends on the addView call, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideScoreBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_score_known;
      AppCompatTextView btnScoreKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreKnown == null) {
        break missingId;
      }

      id = R.id.guide_score;
      AppCompatImageView guideScore = ViewBindings.findChildViewById(rootView, id);
      if (guideScore == null) {
        break missingId;
      }

      return new LayoutGuideScoreBinding((ConstraintLayout) rootView, btnScoreKnown, guideScore);
    }
    // id holds the lookup that just failed, so the message names the first missing view in lookup
    // order: btn_score_known is checked before guide_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
