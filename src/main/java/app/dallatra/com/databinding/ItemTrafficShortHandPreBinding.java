/*
 * Binds a layout whose root is a ConstraintLayout holding one image view, and gives callers typed
 * access to both. The inflate overloads create the view tree and hand it to bind. bind can also be
 * called on a view inflated elsewhere; it looks the child up by id and throws at once if it is
 * absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemTrafficShortHandPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSign;

  /**
   * Private, so instances come only from bind, which has already checked that each view passed
   * here is non-null.
   */
  private ItemTrafficShortHandPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSign) {
    this.rootView = rootView;
    this.ivSign = ivSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficShortHandPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficShortHandPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the
    // parent's type. Attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_traffic_short_hand_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficShortHandPreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      return new ItemTrafficShortHandPreBinding((ConstraintLayout) rootView, ivSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
