/*
 * Binds the activity_traffic_reader layout, giving typed access to three AppCompatTextView
 * children, an AppCompatImageView, a ShadowLayout and a RecyclerViewPager under a ConstraintLayout
 * root. Both inflate overloads end in bind, so both entry points check the same six ids. bind
 * checks them in a fixed order and either returns a fully populated holder or throws naming the
 * first missing one.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager;
import com.lihang.ShadowLayout;

public final class ActivityTrafficReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the layout's btn_known view must be that type or a subclass
   * for bind to assign it.
   */
  @NonNull
  public final AppCompatTextView btnKnown;

  @NonNull
  public final AppCompatTextView btnUnknown;

  /**
   * ShadowLayout is found by id like the other children; a view of another type under fl_shadow
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShadowLayout flShadow;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final RecyclerViewPager rvPager;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityTrafficReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnKnown, @NonNull AppCompatTextView btnUnknown,
      @NonNull ShadowLayout flShadow, @NonNull AppCompatImageView ivTips,
      @NonNull RecyclerViewPager rvPager, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnKnown = btnKnown;
    this.btnUnknown = btnUnknown;
    this.flShadow = flShadow;
    this.ivTips = ivTips;
    this.rvPager = rvPager;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params and the addView below does the attaching, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficReaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // The order of checks decides which id is reported when several are missing. If both fl_shadow
    // and tv_tips are absent, the block exits at fl_shadow, the third lookup, and tv_tips is never
    // searched.
    missingId: {
      id = R.id.btn_known;
      AppCompatTextView btnKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnKnown == null) {
        break missingId;
      }

      id = R.id.btn_unknown;
      AppCompatTextView btnUnknown = ViewBindings.findChildViewById(rootView, id);
      if (btnUnknown == null) {
        break missingId;
      }

      id = R.id.fl_shadow;
      ShadowLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv_pager;
      RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityTrafficReaderBinding((ConstraintLayout) rootView, btnKnown, btnUnknown,
          flShadow, ivTips, rvPager, tvTips);
    }
    // getResourceName gives a name of the form package:type/entry, which is appended to the fixed
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
