/*
 * Wraps item_me_04, whose LinearLayout root contains two ConstraintLayouts, a LinearLayout and
 * four AppCompatTextViews, all exposed as final fields. Both inflate overloads inflate the layout
 * and hand the root to bind, and bind can also be called on a view already inflated from this
 * layout. bind checks the seven children in a fixed order and calls the private constructor only
 * once all are present, so every field of a constructed instance is non-null. The first child
 * found missing ends the search, and its id is reported in the thrown exception.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemMe04Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clExchangeVip;

  @NonNull
  public final ConstraintLayout clPermission;

  /**
   * Despite the cl prefix, this is a LinearLayout. bind assigns the lookup result to this type, so
   * a cl_welfare view of another type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clWelfare;

  /**
   * Same object as the root: bind assigns the root view here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final AppCompatTextView tvExchangeVip;

  @NonNull
  public final AppCompatTextView tvExchangeVipContent;

  @NonNull
  public final AppCompatTextView tvPermission;

  @NonNull
  public final AppCompatTextView tvPermissionContent;

  private ItemMe04Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clExchangeVip, @NonNull ConstraintLayout clPermission,
      @NonNull LinearLayout clWelfare, @NonNull LinearLayout llSetting,
      @NonNull AppCompatTextView tvExchangeVip, @NonNull AppCompatTextView tvExchangeVipContent,
      @NonNull AppCompatTextView tvPermission, @NonNull AppCompatTextView tvPermissionContent) {
    this.rootView = rootView;
    this.clExchangeVip = clExchangeVip;
    this.clPermission = clPermission;
    this.clWelfare = clWelfare;
    this.llSetting = llSetting;
    this.tvExchangeVip = tvExchangeVip;
    this.tvExchangeVipContent = tvExchangeVipContent;
    this.tvPermission = tvPermission;
    this.tvPermissionContent = tvPermissionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMe04Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMe04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value while still using parent for
    // layout params. Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_me_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMe04Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both
      // cl_permission and tv_permission absent, the message names cl_permission.
      id = R.id.cl_exchange_vip;
      ConstraintLayout clExchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeVip == null) {
        break missingId;
      }

      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.cl_welfare;
      LinearLayout clWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clWelfare == null) {
        break missingId;
      }

      // The root cast comes after three lookups. A missing cl_exchange_vip, cl_permission or
      // cl_welfare is therefore reported before a wrong root type would surface as
      // ClassCastException.
      LinearLayout llSetting = (LinearLayout) rootView;

      id = R.id.tv_exchange_vip;
      AppCompatTextView tvExchangeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVip == null) {
        break missingId;
      }

      id = R.id.tv_exchange_vip_content;
      AppCompatTextView tvExchangeVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeVipContent == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_content;
      AppCompatTextView tvPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionContent == null) {
        break missingId;
      }

      return new ItemMe04Binding((LinearLayout) rootView, clExchangeVip, clPermission, clWelfare,
          llSetting, tvExchangeVip, tvExchangeVipContent, tvPermission, tvPermissionContent);
    }
    // Reached only through a break, when id holds the resource id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
