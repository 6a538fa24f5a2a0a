/*
 * Binds the item_traffic_sheet layout, a ShadowLayout and a number text view inside a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind finds flShadow first
 * and then tvNum, returning an instance only when both exist and throwing with the first absent ID
 * otherwise.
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

import com.lihang.ShadowLayout;

public final class ItemTrafficSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShadowLayout, so a view with the fl_shadow ID must be that class or the lookup fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final ShadowLayout flShadow;

  @NonNull
  public final AppCompatTextView tvNum;

  private ItemTrafficSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout flShadow, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. A true
    // flag needs a non-null parent for the manual addView below.
    View root = inflater.inflate(R.layout.item_traffic_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_shadow;
      ShadowLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemTrafficSheetBinding((ConstraintLayout) rootView, flShadow, tvNum);
    }
    // When fl_shadow is present but tv_num is not, id holds tv_num, giving a name of the form
    // package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
