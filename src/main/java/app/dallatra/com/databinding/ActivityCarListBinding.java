/*
 * Binds the activity_car_list layout to a ConstraintLayout root and five children: a bind button,
 * a SmartRefreshLayout with a ClassicsHeader, a RecyclerView and a StatusLayout. inflate creates
 * the view tree and hands its root to bind, which looks up each child by id and returns the holder
 * only if every lookup succeeds, throwing otherwise.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBindCar;

  @NonNull
  public final SmartRefreshLayout carBrandRefresh;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final StatusLayout statusBindCar;

  /**
   * Reached only from bind once all five children are non-null.
   */
  private ActivityCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBindCar, @NonNull SmartRefreshLayout carBrandRefresh,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView recycler,
      @NonNull StatusLayout statusBindCar) {
    this.rootView = rootView;
    this.btnBindCar = btnBindCar;
    this.carBrandRefresh = carBrandRefresh;
    this.clHeader = clHeader;
    this.recycler = recycler;
    this.statusBindCar = statusBindCar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; addView below does it on request and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.activity_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup so the failure path reports the right view;
    // btn_bind_car is tried first, so a layout missing both it and recycler reports btn_bind_car.
    missingId: {
      id = R.id.btn_bind_car;
      AppCompatTextView btnBindCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCar == null) {
        break missingId;
      }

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

      id = R.id.status_bind_car;
      StatusLayout statusBindCar = ViewBindings.findChildViewById(rootView, id);
      if (statusBindCar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityCarListBinding((ConstraintLayout) rootView, btnBindCar, carBrandRefresh,
          clHeader, recycler, statusBindCar);
    }
    // The missing view's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
