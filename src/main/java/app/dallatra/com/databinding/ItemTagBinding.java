/*
 * Wraps the item_tag layout, whose root is itself the only bound view. tag and getRoot therefore
 * return the same text view, and bind needs no id lookup.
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

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tag;

  private ItemTagBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // rootView is checked explicitly because it is used directly as the bound view, with no lookup
    // that could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting rootView itself throws ClassCastException if the layout root is not an
    // AppCompatTextView.
    AppCompatTextView tag = (AppCompatTextView) rootView;

    return new ItemTagBinding((AppCompatTextView) rootView, tag);
  }
}
