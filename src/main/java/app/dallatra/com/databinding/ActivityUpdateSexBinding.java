/*
 * Gives typed access to the views of the activity_update_sex layout, whose root is a LinearLayout.
 * inflate loads the layout and passes its root to bind. bind finds six child views, two image
 * views, two LinearLayouts and two text views, and stores them in a new instance. If any of them
 * is missing, bind throws naming the first absent id in its lookup order, and no instance is
 * created.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityUpdateSexBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; it is a separate object from llNan and llNv, which
   * bind finds among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNanChecked;

  @NonNull
  public final AppCompatImageView ivNvChecked;

  @NonNull
  public final LinearLayout llNan;

  @NonNull
  public final LinearLayout llNv;

  @NonNull
  public final AppCompatTextView tvInfoNan;

  @NonNull
  public final AppCompatTextView tvInfoNv;

  /**
   * Private, so each instance is built by bind from views it has already null-checked.
   */
  private ActivityUpdateSexBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNanChecked, @NonNull AppCompatImageView ivNvChecked,
      @NonNull LinearLayout llNan, @NonNull LinearLayout llNv,
      @NonNull AppCompatTextView tvInfoNan, @NonNull AppCompatTextView tvInfoNv) {
    this.rootView = rootView;
    this.ivNanChecked = ivNanChecked;
    this.ivNvChecked = ivNvChecked;
    this.llNan = llNan;
    this.llNv = llNv;
    this.tvInfoNan = tvInfoNan;
    this.tvInfoNv = tvInfoNv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout root and not the
    // parent; a supplied parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_update_sex, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every search, so the break leaves it on the view that was not found; for
    // example, if iv_nan_checked and iv_nv_checked are found but ll_nan is not, the exception
    // names ll_nan and the last three lookups are skipped.
    missingId: {
      id = R.id.iv_nan_checked;
      // The generic lookup result is cast on assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException here.
      AppCompatImageView ivNanChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivNanChecked == null) {
        break missingId;
      }

      id = R.id.iv_nv_checked;
      AppCompatImageView ivNvChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivNvChecked == null) {
        break missingId;
      }

      id = R.id.ll_nan;
      LinearLayout llNan = ViewBindings.findChildViewById(rootView, id);
      if (llNan == null) {
        break missingId;
      }

      id = R.id.ll_nv;
      LinearLayout llNv = ViewBindings.findChildViewById(rootView, id);
      if (llNv == null) {
        break missingId;
      }

      id = R.id.tv_info_nan;
      AppCompatTextView tvInfoNan = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNan == null) {
        break missingId;
      }

      id = R.id.tv_info_nv;
      AppCompatTextView tvInfoNv = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNv == null) {
        break missingId;
      }

      // The root cast happens only once all six views are found, and it throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityUpdateSexBinding((LinearLayout) rootView, ivNanChecked, ivNvChecked,
          llNan, llNv, tvInfoNan, tvInfoNv);
    }
    // getResourceName gives the package:type/entry form of the id, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
