/*
 * Inflates the core course test layout and binds its single list beneath a ConstraintLayout root.
 * inflate hands the new tree to bind, which returns a binding only when the list is found and
 * otherwise throws NullPointerException naming the id.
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

public final class FragmentCoreCourseTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTrafficDetail;

  private FragmentCoreCourseTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTrafficDetail) {
    this.rootView = rootView;
    this.rvTrafficDetail = rvTrafficDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; with attachToParent true it must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_core_course_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoreCourseTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_traffic_detail;
      RecyclerView rvTrafficDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrafficDetail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after rv_traffic_detail has
      // been found.
      return new FragmentCoreCourseTestBinding((ConstraintLayout) rootView, rvTrafficDetail);
    }
    // With a single lookup, any break leaves id as rv_traffic_detail, so that name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
