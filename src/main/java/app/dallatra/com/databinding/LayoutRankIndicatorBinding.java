/*
 * Inflates or binds the rank indicator layout and holds typed references to its two text views,
 * its guideline and its slider view. Both inflate overloads end in bind, which looks up each child
 * by ID in a fixed order. It builds the binding only when all four are found; otherwise it throws
 * an exception that names the first missing ID. The root must be a ConstraintLayout, because bind
 * casts it just before construction.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class LayoutRankIndicatorBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is typed as ConstraintLayout so callers need
   * no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRankDistance;

  @NonNull
  public final AppCompatTextView btnRankScore;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View slider;

  private LayoutRankIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRankDistance, @NonNull AppCompatTextView btnRankScore,
      @NonNull Guideline guideline, @NonNull View slider) {
    this.rootView = rootView;
    this.btnRankDistance = btnRankDistance;
    this.btnRankScore = btnRankScore;
    this.guideline = guideline;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is off
    // here so that inflate returns the layout's own root rather than the parent, and the root is
    // added afterwards. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rank_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankIndicatorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_rank_distance;
      AppCompatTextView btnRankDistance = ViewBindings.findChildViewById(rootView, id);
      if (btnRankDistance == null) {
        break missingId;
      }

      id = R.id.btn_rank_score;
      AppCompatTextView btnRankScore = ViewBindings.findChildViewById(rootView, id);
      if (btnRankScore == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new LayoutRankIndicatorBinding((ConstraintLayout) rootView, btnRankDistance,
          btnRankScore, guideline, slider);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null. For example,
    // if both text views are found but the guideline is not, id is R.id.guideline and the message
    // names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
