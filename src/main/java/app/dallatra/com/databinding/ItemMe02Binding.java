/*
 * Binds a ConstraintLayout item with a text view named btnVip, three LinearLayout sections, a
 * FrameLayout banner and a count TextView. inflate builds item_me_02 and passes it to bind. bind
 * looks up all six children by id and throws with the resource name of the first one missing. No
 * field aliases the root, so every public view is a separate descendant, and the root is cast only
 * when the binding is constructed.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemMe02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnVip;

  /**
   * Named with a cl prefix yet typed LinearLayout; the lookup result is cast to this declared
   * type, so the view with cl_rights must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clRights;

  @NonNull
  public final LinearLayout llRightsContent;

  @NonNull
  public final LinearLayout llRightsTitle;

  @NonNull
  public final FrameLayout meCouponBanner;

  @NonNull
  public final TextView meCouponCount;

  private ItemMe02Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnVip,
      @NonNull LinearLayout clRights, @NonNull LinearLayout llRightsContent,
      @NonNull LinearLayout llRightsTitle, @NonNull FrameLayout meCouponBanner,
      @NonNull TextView meCouponCount) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.clRights = clRights;
    this.llRightsContent = llRightsContent;
    this.llRightsTitle = llRightsTitle;
    this.meCouponBanner = meCouponBanner;
    this.meCouponCount = meCouponCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMe02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMe02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching the view; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_me_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMe02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is btn_vip, cl_rights, ll_rights_content, ll_rights_title, me_coupon_banner,
      // me_coupon_count; the first null ends the block with id still set to that id.
      id = R.id.btn_vip;
      AppCompatTextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.cl_rights;
      LinearLayout clRights = ViewBindings.findChildViewById(rootView, id);
      if (clRights == null) {
        break missingId;
      }

      id = R.id.ll_rights_content;
      LinearLayout llRightsContent = ViewBindings.findChildViewById(rootView, id);
      if (llRightsContent == null) {
        break missingId;
      }

      id = R.id.ll_rights_title;
      LinearLayout llRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRightsTitle == null) {
        break missingId;
      }

      id = R.id.me_coupon_banner;
      FrameLayout meCouponBanner = ViewBindings.findChildViewById(rootView, id);
      if (meCouponBanner == null) {
        break missingId;
      }

      id = R.id.me_coupon_count;
      // A view with this id that is not a TextView makes the assignment throw ClassCastException
      // instead of the missing-view exception.
      TextView meCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (meCouponCount == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup succeeds; a root that is not a
      // ConstraintLayout fails only at this point.
      return new ItemMe02Binding((ConstraintLayout) rootView, btnVip, clRights, llRightsContent,
          llRightsTitle, meCouponBanner, meCouponCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
