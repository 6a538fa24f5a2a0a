/*
 * Holds typed references for the item_home_journey layout: a bar view and an arrow image inside a
 * LinearLayout root, which is also exposed as rootBar. Instances come only from bind, either
 * called directly or reached through the inflate overloads, and bind throws if either child is
 * missing.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemHomeJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barView;

  @NonNull
  public final LinearLayout rootBar;

  @NonNull
  public final AppCompatImageView viewArrow;

  private ItemHomeJourneyBinding(@NonNull LinearLayout rootView, @NonNull View barView,
      @NonNull LinearLayout rootBar, @NonNull AppCompatImageView viewArrow) {
    this.rootView = rootView;
    this.barView = barView;
    this.rootBar = rootBar;
    this.viewArrow = viewArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the item root is returned rather than the parent; a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeJourneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // bar_view is checked first, so if both children are absent the message names bar_view, and
    // view_arrow is searched only after bar_view is found.
    missingId: {
      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      // The root doubles as rootBar; a root of any other type fails this cast with
      // ClassCastException instead of producing the missing-view error.
      LinearLayout rootBar = (LinearLayout) rootView;

      id = R.id.view_arrow;
      AppCompatImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      return new ItemHomeJourneyBinding((LinearLayout) rootView, barView, rootBar, viewArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
