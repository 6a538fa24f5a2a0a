/*
 * Binds R.layout.activity_love_select_account: a btn_next TextView, a cl_root ConstraintLayout and
 * an rv_account RecyclerView. bind resolves them in that order and hands them, with the root, to
 * the private constructor; inflate just creates the tree and passes its root to bind.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 3 views of R.layout.activity_love_select_account under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityLoveSelectAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvAccount;

  /**
   * clRoot is taken separately from rootView. Both are ConstraintLayouts, and getRoot returns
   * rootView, not clRoot.
   */
  private ActivityLoveSelectAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      btnNext, @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clRoot = clRoot;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_love_select_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveSelectAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With btn_next present and cl_root missing, the break leaves id as R.id.cl_root, and
    // rv_account is never looked up.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      return new ActivityLoveSelectAccountBinding((ConstraintLayout) rootView, btnNext, clRoot,
          rvAccount);
    }
    // The name comes from the view's own resources, for example app.dallatra.com:id/cl_root, and
    // is thrown as a NullPointerException to signal the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
