/*
 * Gives typed access to the item_course_home_top layout, which has a single required RecyclerView
 * under a ConstraintLayout root. The inflate overloads inflate the layout and call bind. With only
 * one lookup, bind throws directly instead of using a labeled block, and the message names
 * rv_home_top when it is absent.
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

public final class ItemCourseHomeTopBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHomeTop;

  /**
   * Private, so instances come from bind only.
   */
  private ItemCourseHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHomeTop) {
    this.rootView = rootView;
    this.rvHomeTop = rvHomeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static ItemCourseHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseHomeTopBinding bind(@NonNull View rootView) {
    // The only required child; if it is missing, the error names rv_home_top.
    int id = R.id.rv_home_top;
    RecyclerView rvHomeTop = ViewBindings.findChildViewById(rootView, id);
    if (rvHomeTop == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemCourseHomeTopBinding((ConstraintLayout) rootView, rvHomeTop);
  }
}
