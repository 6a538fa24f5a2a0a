/*
 * Wraps layout_count_badge, whose root is itself a TextView, so the binding exposes no child
 * fields and getRoot is the badge view. Bind only checks for null and casts.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dallatra.com.R;

public final class LayoutCountBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public static LayoutCountBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_count_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountBadgeBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here, and it throws
    // NullPointerException with the message rootView. A root that is not a TextView throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCountBadgeBinding((TextView) rootView);
  }

  private LayoutCountBadgeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
