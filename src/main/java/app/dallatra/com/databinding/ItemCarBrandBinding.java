/*
 * Holds typed references to the item_car_brand layout: a ConstraintLayout root with a rounded
 * brand image, a plain View and a name text view. inflate builds the tree and calls bind. bind
 * resolves the three children by ID in order and throws on the first one that is absent, while the
 * root is reached by cast.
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
 * Binding implementation for R.layout.item_car_brand.
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class ItemCarBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBrandCar;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View ivLine;

  /**
   * The root itself, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootBrand;

  @NonNull
  public final AppCompatTextView tvBrandName;

  private ItemCarBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBrandCar, @NonNull View ivLine, @NonNull ConstraintLayout rootBrand,
      @NonNull AppCompatTextView tvBrandName) {
    this.rootView = rootView;
    this.ivBrandCar = ivBrandCar;
    this.ivLine = ivLine;
    this.rootBrand = rootBrand;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. Inflation passes parent only for layout
   * parameters, and the addView below does the attaching.
   */
  @NonNull
  public static ItemCarBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Setting id before each lookup means that after a break it holds the first absent ID. For
   * example, it holds R.id.iv_line when the image is found but the line view is not.
   */
  @NonNull
  public static ItemCarBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_brand_car;
      RoundedImageView ivBrandCar = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandCar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      ConstraintLayout rootBrand = (ConstraintLayout) rootView;

      id = R.id.tv_brand_name;
      AppCompatTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      return new ItemCarBrandBinding((ConstraintLayout) rootView, ivBrandCar, ivLine, rootBrand,
          tvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
