/*
 * Holds typed references to the item_bind_car layout: a ConstraintLayout root with a rounded brand
 * image, three text views and a plain View. inflate builds the tree, and bind resolves the five
 * children by ID in order, throwing on the first one that is absent. The root itself is reached by
 * cast.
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

/**
 * Binding implementation for R.layout.item_bind_car.
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class ItemBindCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView; bind fails with ClassCastException if the view with this ID is not
   * one.
   */
  @NonNull
  public final AppCompatTextView btnUnbind;

  @NonNull
  public final RoundedImageView ivBrandCar;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootCar;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  /**
   * Plain View type, so any view class under this ID passes the typed lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemBindCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnUnbind, @NonNull RoundedImageView ivBrandCar,
      @NonNull ConstraintLayout rootCar, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView tvSeriesName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnUnbind = btnUnbind;
    this.ivBrandCar = ivBrandCar;
    this.rootCar = rootCar;
    this.tvBrandName = tvBrandName;
    this.tvSeriesName = tvSeriesName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The root is inflated with attachment off and
   * then given to parent through addView.
   */
  @NonNull
  public static ItemBindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bind_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every lookup, so when a lookup returns null and the block is left, id
   * names that view. getResourceName then turns it into the message text.
   */
  @NonNull
  public static ItemBindCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_unbind;
      AppCompatTextView btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.iv_brand_car;
      RoundedImageView ivBrandCar = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandCar == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root, which
      // carries this ID.
      ConstraintLayout rootCar = (ConstraintLayout) rootView;

      id = R.id.tv_brand_name;
      AppCompatTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      AppCompatTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemBindCarBinding((ConstraintLayout) rootView, btnUnbind, ivBrandCar, rootCar,
          tvBrandName, tvSeriesName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
