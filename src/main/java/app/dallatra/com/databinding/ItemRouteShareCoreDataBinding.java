/*
 * Binds the item_route_share_core_data layout, which exposes no child views, so the binding holds
 * only its FrameLayout root. Both inflate overloads end in bind, which rejects a null view and
 * casts the root to FrameLayout.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dallatra.com.R;

public final class ItemRouteShareCoreDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemRouteShareCoreDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteShareCoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteShareCoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_share_core_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteShareCoreDataBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup runs here that would otherwise fail on a
    // null root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRouteShareCoreDataBinding((FrameLayout) rootView);
  }
}
