/*
 * Binds activity_dra_permission: under a ConstraintLayout root it finds six AppCompatTextViews,
 * six nested ConstraintLayouts and a FrameLayout, thirteen child views in all. The inflate
 * overloads inflate the layout and hand the root to bind, which looks the ids up one by one and
 * builds the binding only when every lookup succeeds. The first id that fails is named in a
 * NullPointerException. Field order, constructor parameter order and lookup order differ for
 * btnHeath, which is declared first but taken last.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 12 views of R.layout.activity_dra_permission under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared first, but passed as the constructor's last parameter and looked up last in bind, so
   * it is set only after all other views are found.
   */
  @NonNull
  public final AppCompatTextView btnHeath;

  @NonNull
  public final AppCompatTextView btnBattery;

  @NonNull
  public final AppCompatTextView btnLocation;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView btnNotification;

  @NonNull
  public final AppCompatTextView btnPhone;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clHeath;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clStable;

  @NonNull
  public final FrameLayout flBack;

  /**
   * btnHeath comes last in this list, and the call in bind must follow this order, not the field
   * order. Six parameters share one type and six another, so a misplaced argument still compiles.
   */
  private ActivityDraPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull
      AppCompatTextView btnBattery, @NonNull AppCompatTextView btnLocation, @NonNull
      AppCompatTextView btnNext, @NonNull AppCompatTextView btnNotification, @NonNull
      AppCompatTextView btnPhone, @NonNull ConstraintLayout clBattery, @NonNull ConstraintLayout
      clHeath, @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clStable, @NonNull FrameLayout
      flBack, @NonNull AppCompatTextView btnHeath) {
    this.rootView = rootView;
    this.btnHeath = btnHeath;
    this.btnBattery = btnBattery;
    this.btnLocation = btnLocation;
    this.btnNext = btnNext;
    this.btnNotification = btnNotification;
    this.btnPhone = btnPhone;
    this.clBattery = clBattery;
    this.clHeath = clHeath;
    this.clLocation = clLocation;
    this.clNotification = clNotification;
    this.clPhone = clPhone;
    this.clStable = clStable;
    this.flBack = flBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dra_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view. For example,
    // with btn_battery through cl_stable and fl_back found but btn_heath absent, the message names
    // btn_heath, the last id checked.
    missingId: {
      id = R.id.btn_battery;
      AppCompatTextView btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.btn_location;
      AppCompatTextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      AppCompatTextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      AppCompatTextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_heath;
      ConstraintLayout clHeath = ViewBindings.findChildViewById(rootView, id);
      if (clHeath == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_stable;
      ConstraintLayout clStable = ViewBindings.findChildViewById(rootView, id);
      if (clStable == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      // Checked after fl_back, so a layout missing both btn_heath and fl_back reports fl_back.
      id = R.id.btn_heath;
      // The result type is inferred as AppCompatTextView, so a view under btn_heath of an
      // unrelated class fails with ClassCastException instead of the missing-view error.
      AppCompatTextView btnHeath = ViewBindings.findChildViewById(rootView, id);
      if (btnHeath == null) {
        break missingId;
      }

      return new ActivityDraPermissionBinding((ConstraintLayout) rootView, btnBattery, btnLocation,
          btnNext, btnNotification, btnPhone, clBattery, clHeath, clLocation, clNotification,
          clPhone, clStable, flBack, btnHeath);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the message
    // appends after the fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
