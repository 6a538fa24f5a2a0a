/*
 * Binds a LinearLayout item that holds a bar view and a day label, with the root also exposed as
 * rootBar. bind looks up bar_view, casts the root, then looks up tv_day, and throws with the
 * resource name of the first child not found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemLast7ScoreTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying bar_view passes the lookup.
   */
  @NonNull
  public final View barView;

  @NonNull
  public final LinearLayout rootBar;

  @NonNull
  public final TextView tvDay;

  private ItemLast7ScoreTrendBinding(@NonNull LinearLayout rootView, @NonNull View barView,
      @NonNull LinearLayout rootBar, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.barView = barView;
    this.rootBar = rootBar;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLast7ScoreTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLast7ScoreTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_last7_score_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLast7ScoreTrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a root that is not a LinearLayout throws
      // ClassCastException only after bar_view is found.
      LinearLayout rootBar = (LinearLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemLast7ScoreTrendBinding((LinearLayout) rootView, barView, rootBar, tvDay);
    }
    // id is the last value assigned before the break, for example tv_day when bar_view exists but
    // the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
