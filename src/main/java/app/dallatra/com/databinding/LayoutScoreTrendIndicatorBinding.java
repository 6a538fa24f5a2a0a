/*
 * Binds the score trend indicator layout to a typed holder for its four text views, its guideline
 * and its slider view. Both inflate overloads end in bind. bind finds each child by ID in the
 * order listed and builds the binding only when all six exist; the first absent one is named in a
 * NullPointerException. The guideline and slider IDs have the same names as in the rank indicator
 * binding, but each bind searches only under the root it is given.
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

public final class LayoutScoreTrendIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnScoreLast7;

  @NonNull
  public final AppCompatTextView btnScoreLastMonth;

  @NonNull
  public final AppCompatTextView btnScoreLastSelfYear;

  @NonNull
  public final AppCompatTextView btnScoreLastYear;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View slider;

  private LayoutScoreTrendIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnScoreLast7, @NonNull AppCompatTextView btnScoreLastMonth,
      @NonNull AppCompatTextView btnScoreLastSelfYear, @NonNull AppCompatTextView btnScoreLastYear,
      @NonNull Guideline guideline, @NonNull View slider) {
    this.rootView = rootView;
    this.btnScoreLast7 = btnScoreLast7;
    this.btnScoreLastMonth = btnScoreLastMonth;
    this.btnScoreLastSelfYear = btnScoreLastSelfYear;
    this.btnScoreLastYear = btnScoreLastYear;
    this.guideline = guideline;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScoreTrendIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater creates no layout params for the root element, so its
    // layout attributes have no effect until the view is added to a parent with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScoreTrendIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the inflater return this layout's root rather than the parent.
    // The optional addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_score_trend_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScoreTrendIndicatorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      // This view is checked first, so if it is missing its ID is the one reported, even when
      // later views are missing too.
      id = R.id.btn_score_last7;
      AppCompatTextView btnScoreLast7 = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreLast7 == null) {
        break missingId;
      }

      id = R.id.btn_score_last_month;
      AppCompatTextView btnScoreLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreLastMonth == null) {
        break missingId;
      }

      id = R.id.btn_score_last_self_year;
      AppCompatTextView btnScoreLastSelfYear = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreLastSelfYear == null) {
        break missingId;
      }

      id = R.id.btn_score_last_year;
      AppCompatTextView btnScoreLastYear = ViewBindings.findChildViewById(rootView, id);
      if (btnScoreLastYear == null) {
        break missingId;
      }

      // The guideline is found by ID like any other child, so the layout must give it that exact
      // ID even though it does not draw.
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

      // The root is cast only after all six lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, and only once every child has been found.
      return new LayoutScoreTrendIndicatorBinding((ConstraintLayout) rootView, btnScoreLast7,
          btnScoreLastMonth, btnScoreLastSelfYear, btnScoreLastYear, guideline, slider);
    }
    // id still holds the ID that failed. For example, a layout that lacks only the slider produces
    // a message ending in id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
