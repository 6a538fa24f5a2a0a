/*
 * Provides typed references for the item_filter_by_type layout: a LinearLayout root containing a
 * nested RecyclerView and a title text view. Both inflate overloads feed bind, which looks up
 * rv_filter_child and then tv_title, and builds a holder only if both exist; otherwise it throws
 * naming the absent id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemFilterByTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilterChild;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemFilterByTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilterChild, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvFilterChild = rvFilterChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root and applies the parent's layout
    // params; attachment is left to addView, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_filter_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterByTypeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Because id is assigned before each search, a break here carries the missing view's id;
    // tv_title is only reported if rv_filter_child was found.
    missingId: {
      id = R.id.rv_filter_child;
      RecyclerView rvFilterChild = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterChild == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFilterByTypeBinding((LinearLayout) rootView, rvFilterChild, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
