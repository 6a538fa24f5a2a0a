/*
 * Binds the item_home_trend_journey layout to its root and one child. inflate builds the tree, may
 * add it to a parent, and calls bind, which finds bar_view or throws a NullPointerException naming
 * it.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemHomeTrendJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barView;

  /**
   * The same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rootBar;

  private ItemHomeTrendJourneyBinding(@NonNull LinearLayout rootView, @NonNull View barView,
      @NonNull LinearLayout rootBar) {
    this.rootView = rootView;
    this.barView = barView;
    this.rootBar = rootBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTrendJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTrendJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_trend_journey, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, and attaches the root before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTrendJourneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      // Cast rather than looked up because the child search skips the root itself; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout rootBar = (LinearLayout) rootView;

      return new ItemHomeTrendJourneyBinding((LinearLayout) rootView, barView, rootBar);
    }
    // Only bar_view can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
