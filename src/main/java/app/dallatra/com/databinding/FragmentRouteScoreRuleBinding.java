/*
 * Binds the layout fragment_route_score_rule to a typed object: inflate builds the view tree and
 * hands its root to bind, which looks up the one required text view and wraps it with the
 * NestedScrollView root. If the layout lacks that child, bind throws instead of returning a
 * partial binding.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class FragmentRouteScoreRuleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvScoreFormula;

  private FragmentRouteScoreRuleBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView tvScoreFormula) {
    this.rootView = rootView;
    this.tvScoreFormula = tvScoreFormula;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteScoreRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteScoreRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // bind needs that root for its cast. Parent is still passed so its layout params can apply;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_route_score_rule, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteScoreRuleBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.tv_score_formula;
      AppCompatTextView tvScoreFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreFormula == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root fails here with
      // ClassCastException.
      return new FragmentRouteScoreRuleBinding((NestedScrollView) rootView, tvScoreFormula);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
