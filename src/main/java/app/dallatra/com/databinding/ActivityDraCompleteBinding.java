/*
 * Wraps the inflated activity_dra_complete layout so callers reach its ConstraintLayout root
 * through the ViewBinding interface. Both inflate overloads end in bind, which looks up no child
 * views and only checks and casts the root.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.dallatra.com.R;

/**
 * Holds the 0 views of R.layout.activity_dra_complete under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDraCompleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching happens below, and with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dra_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraCompleteBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a null root the message rootView. A
    // root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityDraCompleteBinding((ConstraintLayout) rootView);
  }
}
