/*
 * Binds the item_traffic_collect layout, giving typed access to an arrow image, a nested
 * RecyclerView and two text views under a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind, or bind can be called on a view inflated elsewhere. bind finds the four
 * children in a fixed order, and at the first one missing it throws a NullPointerException that
 * names that id. A returned binding therefore has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemTrafficCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * A RecyclerView nested inside this layout. Filling it with an adapter and layout manager is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeNum;

  private ItemTrafficCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RecyclerView rvSign,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvTypeNum) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rvSign = rvSign;
    this.tvType = tvType;
    this.tvTypeNum = tvTypeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it create the root's layout params while
    // inflate returns the root itself. The manual attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_traffic_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves the failing id for the error code after
    // this block. Example: with iv_arrow present and rv_sign absent, the break comes at the second
    // check, and the message ends in id/rv_sign.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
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

      // The root is cast rather than looked up, so a layout whose top is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemTrafficCollectBinding((ConstraintLayout) rootView, ivArrow, rvSign, tvType,
          tvTypeNum);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
