/*
 * Inflates the circle screen layout and resolves its fourteen child views into final fields, so
 * callers reach each widget without their own lookups. Both inflate overloads funnel into bind,
 * which is the only path to the private constructor. bind looks the views up in a fixed order and
 * fails on the first one absent, so a returned object always holds every reference. The root view
 * stays private and is exposed only through getRoot.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public widget references are assigned once in the constructor and never change, so they stay
   * tied to this one inflated tree; a fresh inflate yields a new set.
   */
  @NonNull
  public final AppCompatTextView btnCreateCircle;

  @NonNull
  public final AppCompatTextView btnJoinCircle;

  @NonNull
  public final ConstraintLayout clHasMember;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNoMember;

  @NonNull
  public final AppCompatEditText etCircleCode;

  @NonNull
  public final AppCompatImageView ivCircleSetting;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llCircleTop;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCircleTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCreateCircle, @NonNull AppCompatTextView btnJoinCircle,
      @NonNull ConstraintLayout clHasMember, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clNoMember, @NonNull AppCompatEditText etCircleCode,
      @NonNull AppCompatImageView ivCircleSetting, @NonNull AppCompatImageView ivTop,
      @NonNull LinearLayout llCircleTop, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvCircle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvCircleTitle) {
    this.rootView = rootView;
    this.btnCreateCircle = btnCreateCircle;
    this.btnJoinCircle = btnJoinCircle;
    this.clHasMember = clHasMember;
    this.clHeader = clHeader;
    this.clNoMember = clNoMember;
    this.etCircleCode = etCircleCode;
    this.ivCircleSetting = ivCircleSetting;
    this.ivTop = ivTop;
    this.llCircleTop = llCircleTop;
    this.llFunction = llFunction;
    this.llTop = llTop;
    this.rvCircle = rvCircle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCircleTitle = tvCircleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout parameters for the root;
    // attaching stays false here and is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Every successful lookup falls through to the next, and a full pass returns from inside the
    // block; the statements after it run only after a break.
    missingId: {
      // Lookups run in this order, so when several views are absent the error reports the
      // earliest, for example btn_create_circle before tv_circle_title.
      id = R.id.btn_create_circle;
      AppCompatTextView btnCreateCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCircle == null) {
        break missingId;
      }

      id = R.id.btn_join_circle;
      AppCompatTextView btnJoinCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCircle == null) {
        break missingId;
      }

      id = R.id.cl_has_member;
      ConstraintLayout clHasMember = ViewBindings.findChildViewById(rootView, id);
      if (clHasMember == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_no_member;
      ConstraintLayout clNoMember = ViewBindings.findChildViewById(rootView, id);
      if (clNoMember == null) {
        break missingId;
      }

      id = R.id.et_circle_code;
      AppCompatEditText etCircleCode = ViewBindings.findChildViewById(rootView, id);
      if (etCircleCode == null) {
        break missingId;
      }

      id = R.id.iv_circle_setting;
      AppCompatImageView ivCircleSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleSetting == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_circle_top;
      LinearLayout llCircleTop = ViewBindings.findChildViewById(rootView, id);
      if (llCircleTop == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      AppCompatTextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException, which
      // can happen only after all fourteen children were found.
      return new FragmentCircleBinding((ConstraintLayout) rootView, btnCreateCircle, btnJoinCircle,
          clHasMember, clHeader, clNoMember, etCircleCode, ivCircleSetting, ivTop, llCircleTop,
          llFunction, llTop, rvCircle, smartRefreshLayout, tvCircleTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
