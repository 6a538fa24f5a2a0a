/*
 * Binds the activity_personal_test layout, whose root is itself the StatusLayout, so no child
 * lookups are needed and both getRoot and rootPersonalTest return the same object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;

public final class ActivityPersonalTestBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Same instance as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final StatusLayout rootPersonalTest;

  private ActivityPersonalTestBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout rootPersonalTest) {
    this.rootView = rootView;
    this.rootPersonalTest = rootPersonalTest;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params without adding the view. The view is
    // added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTestBinding bind(@NonNull View rootView) {
    // Explicit check, since no child lookup here would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a StatusLayout.
    StatusLayout rootPersonalTest = (StatusLayout) rootView;

    return new ActivityPersonalTestBinding((StatusLayout) rootView, rootPersonalTest);
  }
}
