/*
 * Binds the activity_car_model layout, whose root is a SmartRefreshLayout, to fields for the root,
 * a ClassicsHeader and a RecyclerView. bind reuses the root as carModelRefresh and looks up the
 * other two by id, so carModelRefresh and getRoot return the same view. A missing child makes bind
 * throw.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityCarModelBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The root view itself, assigned by a cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout carModelRefresh;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView recycler;

  private ActivityCarModelBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout carModelRefresh, @NonNull ClassicsHeader clHeader,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.carModelRefresh = carModelRefresh;
    this.clHeader = clHeader;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarModelBinding bind(@NonNull View rootView) {
    // Runs before any lookup, so a root of another type throws ClassCastException before any id is
    // checked.
    SmartRefreshLayout carModelRefresh = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      // cl_header is checked first, so if both children are absent the message names cl_header.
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

      return new ActivityCarModelBinding((SmartRefreshLayout) rootView, carModelRefresh, clHeader,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
