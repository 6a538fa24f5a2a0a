/*
 * Binds the layout_item_tag layout, whose only looked-up child is the RecyclerView rv_tag: inflate
 * builds the tree from that resource, and bind wraps rv_tag and the ConstraintLayout root in one
 * object. bind throws NullPointerException naming rv_tag when it is absent, and ClassCastException
 * when the root is not a ConstraintLayout.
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

public final class LayoutItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTag;

  private LayoutItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent true is handled by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTagBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // The single lookup has succeeded here, so the break path below can only ever report rv_tag.
      return new LayoutItemTagBinding((ConstraintLayout) rootView, rvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
