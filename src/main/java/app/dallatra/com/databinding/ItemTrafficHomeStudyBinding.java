/*
 * Gives typed access to the single RecyclerView in the item_traffic_home_study layout, together
 * with its ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up
 * rv_study beneath the root and wraps both views in an instance, and a tree without that view
 * throws instead.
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

public final class ItemTrafficHomeStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStudy;

  private ItemTrafficHomeStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStudy) {
    this.rootView = rootView;
    this.rvStudy = rvStudy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficHomeStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficHomeStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the parent only shapes layout parameters. A true flag then
    // adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_traffic_home_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficHomeStudyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_study;
      RecyclerView rvStudy = ViewBindings.findChildViewById(rootView, id);
      if (rvStudy == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemTrafficHomeStudyBinding((ConstraintLayout) rootView, rvStudy);
    }
    // With only one lookup, id can hold nothing but rv_study at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
