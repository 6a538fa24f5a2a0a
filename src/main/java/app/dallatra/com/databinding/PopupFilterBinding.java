/*
 * Binds the filter popup layout: a LinearLayout, an overlay view, a RecyclerView and two text
 * views, held as public fields next to the private ConstraintLayout root. inflate produces the
 * view tree, and bind resolves the five children by ID in order, failing on the first absent one
 * with an exception that names it. Callers read the fields after bind returns; the binding keeps
 * no other state.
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

public final class PopupFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRouteFilterPop;

  @NonNull
  public final View overlay;

  /**
   * bind only finds this view and sets nothing on it, so its adapter and layout manager come from
   * the layout or from callers.
   */
  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Private, so a binding is created only after bind has confirmed all five children.
   */
  private PopupFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRouteFilterPop, @NonNull View overlay,
      @NonNull RecyclerView rvFilter, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvReset) {
    this.rootView = rootView;
    this.llRouteFilterPop = llRouteFilterPop;
    this.overlay = overlay;
    this.rvFilter = rvFilter;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the popup's own root for bind. When
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.popup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    // For example, if ll_route_filter_pop is found but overlay is not, the break leaves id equal
    // to R.id.overlay. The remaining three lookups never run, and the message names overlay.
    missingId: {
      id = R.id.ll_route_filter_pop;
      LinearLayout llRouteFilterPop = ViewBindings.findChildViewById(rootView, id);
      if (llRouteFilterPop == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new PopupFilterBinding((ConstraintLayout) rootView, llRouteFilterPop, overlay,
          rvFilter, tvConfirm, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
