/*
 * Maps the fragment_dra_home layout onto a ClassicsHeader, an inner ConstraintLayout, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree and hands its root to bind, which
 * checks cl_header, cl_title, dra_home_refresh and rv_step in that order. The root and clTitle are
 * separate ConstraintLayout objects: getRoot returns the root, while clTitle is the descendant
 * with id cl_title.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the 4 views of R.layout.fragment_dra_home under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class FragmentDraHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final SmartRefreshLayout draHomeRefresh;

  @NonNull
  public final RecyclerView rvStep;

  /**
   * Called only from bind, so all four view fields are non-null.
   */
  private FragmentDraHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ClassicsHeader
      clHeader, @NonNull ConstraintLayout clTitle, @NonNull SmartRefreshLayout draHomeRefresh,
      @NonNull RecyclerView rvStep) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.draHomeRefresh = draHomeRefresh;
    this.rvStep = rvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the parent, when given, only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dra_home, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_title;
      // findChildViewById skips rootView itself, so this matches a descendant ConstraintLayout,
      // never the root.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.dra_home_refresh;
      SmartRefreshLayout draHomeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (draHomeRefresh == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentDraHomeBinding((ConstraintLayout) rootView, clHeader, clTitle,
          draHomeRefresh, rvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with cl_header and cl_title found but dra_home_refresh missing, id is
    // R.id.dra_home_refresh and rv_step is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
