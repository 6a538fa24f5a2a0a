/*
 * Binds activity_coupon_prizes, a LinearLayout root holding an ImageButton, two TextViews, a
 * FrameLayout, two LinearLayouts, a plain View, a SmartRefreshLayout and a RecyclerView. bind
 * checks the nine ids in declaration order and throws with the resource name of the first absent
 * one. Only a complete set reaches the private constructor, so every public field is non-null once
 * a binding exists. Both inflate overloads end in that same bind call.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class ActivityCouponPrizesBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrowed LinearLayout type, so callers need no cast to use
   * it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnPrizes;

  @NonNull
  public final FrameLayout detailHeader;

  @NonNull
  public final LinearLayout detailTitles;

  @NonNull
  public final TextView pointsTitle;

  /**
   * Declared as plain View, so whatever widget carries points_top_inset in the layout binds
   * without a type check. Callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View pointsTopInset;

  @NonNull
  public final LinearLayout prizeTabs;

  /**
   * refresh_layout is also used in other layouts; R.id values are app-wide, but the lookup is
   * scoped to this rootView, so it finds only this layout's view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWallet;

  private ActivityCouponPrizesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnPrizes,
      @NonNull FrameLayout detailHeader, @NonNull LinearLayout detailTitles,
      @NonNull TextView pointsTitle, @NonNull View pointsTopInset,
      @NonNull LinearLayout prizeTabs, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvWallet) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrizes = btnPrizes;
    this.detailHeader = detailHeader;
    this.detailTitles = detailTitles;
    this.pointsTitle = pointsTitle;
    this.pointsTopInset = pointsTopInset;
    this.prizeTabs = prizeTabs;
    this.refreshLayout = refreshLayout;
    this.rvWallet = rvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must then be non-null; with false,
   * parent only supplies layout params to the inflater.
   */
  @NonNull
  public static ActivityCouponPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponPrizesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Nine sequential checks; as soon as one lookup returns null, the break skips every later
    // lookup and goes straight to the error path below.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_prizes;
      TextView btnPrizes = ViewBindings.findChildViewById(rootView, id);
      if (btnPrizes == null) {
        break missingId;
      }

      id = R.id.detail_header;
      FrameLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.detail_titles;
      LinearLayout detailTitles = ViewBindings.findChildViewById(rootView, id);
      if (detailTitles == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.points_top_inset;
      View pointsTopInset = ViewBindings.findChildViewById(rootView, id);
      if (pointsTopInset == null) {
        break missingId;
      }

      id = R.id.prize_tabs;
      LinearLayout prizeTabs = ViewBindings.findChildViewById(rootView, id);
      if (prizeTabs == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // another type; by now all nine child references are non-null.
      return new ActivityCouponPrizesBinding((LinearLayout) rootView, btnBack, btnPrizes,
          detailHeader, detailTitles, pointsTitle, pointsTopInset, prizeTabs, refreshLayout,
          rvWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
