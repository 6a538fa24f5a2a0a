/*
 * Binds the item_traffic_rulers layout, whose ConstraintLayout root holds nine required views:
 * text views, a FrameLayout with an image, a LinearLayout, a ProgressBar and a plain View. inflate
 * builds the tree and calls bind. bind looks the views up in declaration order and either returns
 * an instance with every field non-null or throws naming the first absent ID. The class only
 * locates views and sets no text, progress or listener on them.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemTrafficRulersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView despite its name, so callers get text-view methods, not a Button
   * type.
   */
  @NonNull
  public final AppCompatTextView btnStudy;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatTextView rate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain View, so any widget class carrying the view_line ID satisfies the binding.
   */
  @NonNull
  public final View viewLine;

  private ItemTrafficRulersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnStudy, @NonNull FrameLayout flVip,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout llTitle,
      @NonNull AppCompatTextView num, @NonNull ProgressBar pbProgress,
      @NonNull AppCompatTextView rate, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnStudy = btnStudy;
    this.flVip = flVip;
    this.ivVip = ivVip;
    this.llTitle = llTitle;
    this.num = num;
    this.pbProgress = pbProgress;
    this.rate = rate;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficRulersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficRulersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attachToParent is false here. A true
    // flag then adds the view manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_traffic_rulers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficRulersBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each lookup overwrites id before searching, so the exception always reports the first
    // failure in this order. If both num and rate are absent, num is reported.
    missingId: {
      id = R.id.btn_study;
      AppCompatTextView btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // findChildViewById returns a generic type, so a view with this ID that is not a ProgressBar
      // fails with ClassCastException on assignment rather than returning null.
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as View, this lookup succeeds for any view class; it fails only when the ID is
      // absent.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws after all nine
      // lookups succeed.
      return new ItemTrafficRulersBinding((ConstraintLayout) rootView, btnStudy, flVip, ivVip,
          llTitle, num, pbProgress, rate, tvTitle, viewLine);
    }
    // The failed ID resolves to a name such as package:id/pb_progress when only the progress bar
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
