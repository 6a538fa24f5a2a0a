/*
 * Wraps the item_circle_journey layout, whose root is a LinearLayout, in typed fields. The root is
 * exposed as both rootView and rootBar, next to the bar_view child. inflate builds the tree and
 * passes it to bind. bind finds the one required child and then casts the root twice, once for
 * each field.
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

public final class ItemCircleJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barView;

  @NonNull
  public final LinearLayout rootBar;

  private ItemCircleJourneyBinding(@NonNull LinearLayout rootView, @NonNull View barView,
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
  public static ItemCircleJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_circle_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleJourneyBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // bar_view is the only lookup, so a failure here always reports that id.
    missingId: {
      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      // rootBar is the same object as rootView; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootBar = (LinearLayout) rootView;

      return new ItemCircleJourneyBinding((LinearLayout) rootView, barView, rootBar);
    }
    // The message appends the resource name of bar_view, of the form package:id/bar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
