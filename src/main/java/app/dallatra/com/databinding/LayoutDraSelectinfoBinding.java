/*
 * Binds R.layout.layout_dra_selectinfo to a nested ConstraintLayout and two TextViews under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which checks the three ids in
 * order and constructs the instance or throws NullPointerException with the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 3 views of R.layout.layout_dra_selectinfo under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class LayoutDraSelectinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout, separate from the root and required like the TextViews.
   */
  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind after all three views are found.
   */
  private LayoutDraSelectinfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clSelect, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDraSelectinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDraSelectinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, keeping the return value the root; attaching below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_dra_selectinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root holding all three ids.
   */
  @NonNull
  public static LayoutDraSelectinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Setting id first lets the throw below report the view that failed.
      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutDraSelectinfoBinding((ConstraintLayout) rootView, clSelect, tvDesc, tvTitle);
    }
    // For example, with both tv_desc and tv_title absent, only tv_desc, checked first, is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
