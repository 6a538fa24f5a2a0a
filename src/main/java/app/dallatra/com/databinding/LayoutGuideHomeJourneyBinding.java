/*
 * Binds the layout_guide_home_journey layout: inflate creates the tree from that resource and
 * passes it to bind, which finds the text view btn_home_journey_known and the image view
 * guide_score and keeps them with the root in final fields. bind works on any already inflated
 * tree whose root is a ConstraintLayout, and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class LayoutGuideHomeJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnHomeJourneyKnown;

  @NonNull
  public final AppCompatImageView guideScore;

  private LayoutGuideHomeJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnHomeJourneyKnown, @NonNull AppCompatImageView guideScore) {
    this.rootView = rootView;
    this.btnHomeJourneyKnown = btnHomeJourneyKnown;
    this.guideScore = guideScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideHomeJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideHomeJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters, and addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_home_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideHomeJourneyBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_home_journey_known;
      AppCompatTextView btnHomeJourneyKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeJourneyKnown == null) {
        break missingId;
      }

      // LayoutGuideScoreBinding looks up this same guide_score id, so both layouts expose an image
      // view under it.
      id = R.id.guide_score;
      AppCompatImageView guideScore = ViewBindings.findChildViewById(rootView, id);
      if (guideScore == null) {
        break missingId;
      }

      return new LayoutGuideHomeJourneyBinding((ConstraintLayout) rootView, btnHomeJourneyKnown,
          guideScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
