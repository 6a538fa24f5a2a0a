/*
 * Wraps the activity_traffic_shorthand layout, whose ConstraintLayout root must contain one
 * RecyclerView. The inflate overloads delegate to bind, which either returns a binding with both
 * references set or throws a NullPointerException naming the missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityTrafficShorthandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTrafficShorthand;

  private ActivityTrafficShorthandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTrafficShorthand) {
    this.rootView = rootView;
    this.rvTrafficShorthand = rvTrafficShorthand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs.
    // Attaching to parent, which then must not be null, happens afterwards.
    View root = inflater.inflate(R.layout.activity_traffic_shorthand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficShorthandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is only one lookup, so whenever the block is left id is R.id.rv_traffic_shorthand.
    missingId: {
      id = R.id.rv_traffic_shorthand;
      RecyclerView rvTrafficShorthand = ViewBindings.findChildViewById(rootView, id);
      if (rvTrafficShorthand == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. Still throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityTrafficShorthandBinding((ConstraintLayout) rootView, rvTrafficShorthand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
