/*
 * Binds the item_filter_child layout, whose root is itself an AppCompatTextView, so there is
 * nothing to search for and the single field is the root under another name.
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

public final class ItemFilterChildBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView btnType;

  private ItemFilterChildBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView btnType) {
    this.rootView = rootView;
    this.btnType = btnType;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the text view itself is returned, then added to parent by hand when
    // requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChildBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // btnType and rootView are the same object; a root of any other type throws
    // ClassCastException.
    AppCompatTextView btnType = (AppCompatTextView) rootView;

    return new ItemFilterChildBinding((AppCompatTextView) rootView, btnType);
  }
}
