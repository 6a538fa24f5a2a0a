/*
 * Gives typed access to nine child views of a ConstraintLayout item, including a nested
 * RecyclerView and a CircleProgressBar. A binding is built only through bind, either called
 * directly on an existing view or reached through the inflate overloads, which inflate the layout
 * and then call bind. bind looks the children up one at a time in the same order as the fields. It
 * returns only when every one was found; otherwise it throws, naming the first missing id. The
 * binding only holds references and configures none of the views, so adapters, progress values and
 * text are left to the caller.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.dinuscxj.progressbar.CircleProgressBar;

public final class ItemTrafficSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSign;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final CircleProgressBar pbSign;

  /**
   * A list nested inside this item; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeNum;

  private ItemTrafficSignBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSign,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivVip,
      @NonNull LinearLayout llTitle, @NonNull CircleProgressBar pbSign,
      @NonNull RecyclerView rvSign, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvTypeNum) {
    this.rootView = rootView;
    this.flSign = flSign;
    this.ivArrow = ivArrow;
    this.ivVip = ivVip;
    this.llTitle = llTitle;
    this.pbSign = pbSign;
    this.rvSign = rvSign;
    this.tvProgress = tvProgress;
    this.tvType = tvType;
    this.tvTypeNum = tvTypeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, and the root is never attached by the inflater itself. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_traffic_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficSignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_sign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.pb_sign;
      // findChildViewById is generic, so the view found under pb_sign is cast to CircleProgressBar
      // on assignment. A view of another class under that id throws ClassCastException here
      // instead of breaking out to the missing-view error.
      CircleProgressBar pbSign = ViewBindings.findChildViewById(rootView, id);
      if (pbSign == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_num;
      AppCompatTextView tvTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root itself is cast rather than looked
      // up, since the lookup searches only the descendants of rootView.
      return new ItemTrafficSignBinding((ConstraintLayout) rootView, flSign, ivArrow, ivVip,
          llTitle, pbSign, rvSign, tvProgress, tvType, tvTypeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
