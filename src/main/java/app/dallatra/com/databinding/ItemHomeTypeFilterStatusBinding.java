/*
 * Wraps a layout whose root is itself the text view exposed as tvApprovalStatus. Both inflate
 * overloads pass the tree to bind, which casts the root and stores it twice, so getRoot and
 * tvApprovalStatus return the same object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.dallatra.com.R;

public final class ItemHomeTypeFilterStatusBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvApprovalStatus;

  private ItemHomeTypeFilterStatusBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvApprovalStatus) {
    this.rootView = rootView;
    this.tvApprovalStatus = tvApprovalStatus;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_type_filter_status, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeFilterStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; no child lookup is needed because
    // the text view is the root.
    AppCompatTextView tvApprovalStatus = (AppCompatTextView) rootView;

    return new ItemHomeTypeFilterStatusBinding((AppCompatTextView) rootView, tvApprovalStatus);
  }
}
