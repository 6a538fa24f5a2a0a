/*
 * Holds typed references for the item_home_medal layout: a medal list, an inner LinearLayout and
 * two text views, under a ConstraintLayout root that is also exposed as clMedal. bind resolves the
 * four children in order and throws NullPointerException naming the first one missing. The inflate
 * overloads build the tree and delegate to bind.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemHomeMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMedal;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvMedal;

  private ItemHomeMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMedal, @NonNull LinearLayout llMedal,
      @NonNull RecyclerView rvMedal, @NonNull AppCompatTextView tvAll,
      @NonNull AppCompatTextView tvMedal) {
    this.rootView = rootView;
    this.clMedal = clMedal;
    this.llMedal = llMedal;
    this.rvMedal = rvMedal;
    this.tvAll = tvAll;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params based on a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when asked, so this method always returns the
    // item root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMedalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any id is set, binding the root as clMedal without a lookup; a root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout clMedal = (ConstraintLayout) rootView;

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      // clMedal and rootView are the same object, and getRoot returns it typed as
      // ConstraintLayout.
      return new ItemHomeMedalBinding((ConstraintLayout) rootView, clMedal, llMedal, rvMedal, tvAll,
          tvMedal);
    }
    // id holds the id of the lookup that failed, one of ll_medal, rv_medal, tv_all or tv_medal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
