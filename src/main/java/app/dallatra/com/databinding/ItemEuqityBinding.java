/*
 * Gives typed access to the item_euqity layout: a ConstraintLayout root holding a RoundedImageView
 * and one text view. inflate creates the tree and hands it to bind, which locates both children by
 * id and returns a holder, or throws naming the first child that is missing.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEuqityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivEquity;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemEuqityBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivEquity,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivEquity = ivEquity;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEuqityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEuqityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root instead of parent because attach is false; the manual
    // addView keeps that while still allowing attachment, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_euqity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEuqityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is set before each search, so a break leaves it pointing at the missing view; iv_equity
    // is checked before tv_desc.
    missingId: {
      id = R.id.iv_equity;
      RoundedImageView ivEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivEquity == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemEuqityBinding((ConstraintLayout) rootView, ivEquity, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
