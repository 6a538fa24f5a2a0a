/*
 * Wraps the item_empty_item layout, a bare ConstraintLayout with no bound children, so the only
 * thing it exposes is the root through getRoot.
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

public final class ItemEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemEmptyItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; addView then attaches it when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself, reported under the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyItemBinding((ConstraintLayout) rootView);
  }
}
