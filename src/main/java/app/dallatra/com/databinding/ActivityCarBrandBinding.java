/*
 * Binds the activity_car_brand layout, a ConstraintLayout root holding a SmartRefreshLayout with a
 * ClassicsHeader, a RecyclerView, a SideBarView and a TextView hint. Callers get the holder from
 * inflate, which inflates and calls bind, or from bind on an existing root. bind requires all five
 * children and throws on the first one it cannot find.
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

import com.jlertele.sidebar.SideBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityCarBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout carBrandRefresh;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SideBarView sideBar;

  @NonNull
  public final TextView sideHint;

  /**
   * Stores the already-validated views; only bind calls it.
   */
  private ActivityCarBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout carBrandRefresh, @NonNull ClassicsHeader clHeader,
      @NonNull RecyclerView recycler, @NonNull SideBarView sideBar, @NonNull TextView sideHint) {
    this.rootView = rootView;
    this.carBrandRefresh = carBrandRefresh;
    this.clHeader = clHeader;
    this.recycler = recycler;
    this.sideBar = sideBar;
    this.sideHint = sideHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the root is added to parent below only when asked, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_car_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBrandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order refresh layout, header, list, side bar, hint; id tracks the current
    // one, so a layout lacking only side_hint reports side_hint after four successful lookups.
    missingId: {
      id = R.id.car_brand_refresh;
      SmartRefreshLayout carBrandRefresh = ViewBindings.findChildViewById(rootView, id);
      if (carBrandRefresh == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.side_hint;
      TextView sideHint = ViewBindings.findChildViewById(rootView, id);
      if (sideHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCarBrandBinding((ConstraintLayout) rootView, carBrandRefresh, clHeader,
          recycler, sideBar, sideHint);
    }
    // getResourceName gives the id in package:type/name form, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
