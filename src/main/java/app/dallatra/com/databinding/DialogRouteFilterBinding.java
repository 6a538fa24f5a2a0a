/*
 * Gives typed access to the views of the dialog_route_filter layout. That layout holds a top bar,
 * an OptionWheelLayout from the wheelpicker library, and cancel and confirm text views. inflate
 * builds the tree and calls bind, which finds the four children by id and stores them with the
 * root. Callers show getRoot() and work through the public fields.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public final class DialogRouteFilterBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Wheel picker from the wheelpicker library; the view found under tl_filter must be an
   * OptionWheelLayout or subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OptionWheelLayout tlFilter;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private DialogRouteFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull OptionWheelLayout tlFilter,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.tlFilter = tlFilter;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so a parent only provides layout params; addView attaches
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_route_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are searched in the order cl_top, tl_filter, tv_cancel, tv_confirm. Setting id
    // first means a break leaves it naming the first view that could not be found.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tl_filter;
      OptionWheelLayout tlFilter = ViewBindings.findChildViewById(rootView, id);
      if (tlFilter == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new DialogRouteFilterBinding((ConstraintLayout) rootView, clTop, tlFilter, tvCancel,
          tvConfirm);
    }
    // Example: if cl_top and tl_filter exist but tv_cancel does not, id holds R.id.tv_cancel and
    // the message ends with its package:id/tv_cancel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
