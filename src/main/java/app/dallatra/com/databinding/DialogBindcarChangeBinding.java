/*
 * Binds the views of the dialog_bindcar_change layout, whose root is a ConstraintLayout, to typed
 * fields. inflate inflates the layout without attaching it, adds it to a parent if asked, and
 * passes the root to bind. bind resolves six ids in order and builds the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;

public final class DialogBindcarChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBindCar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final RecyclerView rvBindCar;

  /**
   * Assigned from a generic lookup, so if the view carrying status_bind_car is not a StatusLayout,
   * bind fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final StatusLayout statusBindCar;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Private, so instances exist only after bind has found all six views, which keeps every NonNull
   * field filled.
   */
  private DialogBindcarChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBindCar, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flClose, @NonNull RecyclerView rvBindCar,
      @NonNull StatusLayout statusBindCar, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.btnBindCar = btnBindCar;
    this.clTop = clTop;
    this.flClose = flClose;
    this.rvBindCar = rvBindCar;
    this.statusBindCar = statusBindCar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindcarChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindcarChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the dialog's own root; a non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.dialog_bindcar_change, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindcarChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first failure in this order is reported. For example, if both rv_bind_car and
    // tv_cancel are missing, the break happens at rv_bind_car, so only that name reaches the
    // exception.
    missingId: {
      id = R.id.btn_bind_car;
      AppCompatTextView btnBindCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCar == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.rv_bind_car;
      RecyclerView rvBindCar = ViewBindings.findChildViewById(rootView, id);
      if (rvBindCar == null) {
        break missingId;
      }

      id = R.id.status_bind_car;
      StatusLayout statusBindCar = ViewBindings.findChildViewById(rootView, id);
      if (statusBindCar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ConstraintLayout; another root type
      // throws a ClassCastException here.
      return new DialogBindcarChangeBinding((ConstraintLayout) rootView, btnBindCar, clTop, flClose,
          rvBindCar, statusBindCar, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
