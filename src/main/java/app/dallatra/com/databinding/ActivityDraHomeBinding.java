/*
 * Binds activity_dra_home, whose ConstraintLayout root holds three nested ConstraintLayouts and a
 * FrameLayout. The inflate overloads create the tree and pass it to bind. bind finds the four
 * children by id in declaration order and builds the binding only if all exist; otherwise it
 * throws with the resource name of the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 4 views of R.layout.activity_dra_home under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonal;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clStart;

  @NonNull
  public final FrameLayout flBack;

  private ActivityDraHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clPersonal, @NonNull ConstraintLayout clRecord, @NonNull ConstraintLayout clStart, @NonNull
      FrameLayout flBack) {
    this.rootView = rootView;
    this.clPersonal = clPersonal;
    this.clRecord = clRecord;
    this.clStart = clStart;
    this.flBack = flBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dra_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For example,
    // with cl_personal and cl_record found but cl_start absent, id is R.id.cl_start when control
    // reaches the code after the block.
    missingId: {
      id = R.id.cl_personal;
      ConstraintLayout clPersonal = ViewBindings.findChildViewById(rootView, id);
      if (clPersonal == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      // clPersonal, clRecord and clStart share a type, so their order here must match the
      // constructor's parameters. A swap compiles but mixes up the fields.
      return new ActivityDraHomeBinding((ConstraintLayout) rootView, clPersonal, clRecord, clStart,
          flBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
