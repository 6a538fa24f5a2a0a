/*
 * Maps the dialog_video_speed layout onto six typed AppCompatTextView fields. inflate inflates the
 * layout and delegates to bind, which looks up tv_0_5f, tv_0_75f, tv_1f, tv_1_25f, tv_1_5f and
 * tv_2f in that order. bind either builds the instance from all six or throws for the first one
 * missing. Nothing besides the root and these views is stored.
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

/** Binding for R.layout.dialog_video_speed. */
public final class DialogVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tv05f;

  @NonNull
  public final AppCompatTextView tv075f;

  @NonNull
  public final AppCompatTextView tv1f;

  @NonNull
  public final AppCompatTextView tv125f;

  @NonNull
  public final AppCompatTextView tv15f;

  @NonNull
  public final AppCompatTextView tv2f;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private DialogVideoSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tv05f, @NonNull AppCompatTextView tv075f, @NonNull AppCompatTextView tv1f, @NonNull AppCompatTextView tv125f, @NonNull AppCompatTextView tv15f, @NonNull AppCompatTextView tv2f) {
    this.rootView = rootView;
    this.tv05f = tv05f;
    this.tv075f = tv075f;
    this.tv1f = tv1f;
    this.tv125f = tv125f;
    this.tv15f = tv15f;
    this.tv2f = tv2f;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, which leaves the root without
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout root; the parent here only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.tv_0_5f;
      // Looks among rootView's descendants only; a match of a class other than AppCompatTextView
      // throws ClassCastException at this assignment.
      AppCompatTextView tv05f = ViewBindings.findChildViewById(rootView, id);
      if (tv05f == null) {
        break missingId;
      }

      id = R.id.tv_0_75f;
      AppCompatTextView tv075f = ViewBindings.findChildViewById(rootView, id);
      if (tv075f == null) {
        break missingId;
      }

      id = R.id.tv_1f;
      AppCompatTextView tv1f = ViewBindings.findChildViewById(rootView, id);
      if (tv1f == null) {
        break missingId;
      }

      id = R.id.tv_1_25f;
      AppCompatTextView tv125f = ViewBindings.findChildViewById(rootView, id);
      if (tv125f == null) {
        break missingId;
      }

      id = R.id.tv_1_5f;
      AppCompatTextView tv15f = ViewBindings.findChildViewById(rootView, id);
      if (tv15f == null) {
        break missingId;
      }

      id = R.id.tv_2f;
      AppCompatTextView tv2f = ViewBindings.findChildViewById(rootView, id);
      if (tv2f == null) {
        break missingId;
      }

      return new DialogVideoSpeedBinding((ConstraintLayout) rootView, tv05f, tv075f, tv1f, tv125f, tv15f, tv2f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first five views are found but tv_2f is not, id is R.id.tv_2f and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
