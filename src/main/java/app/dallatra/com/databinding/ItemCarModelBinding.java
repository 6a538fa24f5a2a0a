/*
 * Holds typed references to the item_car_model layout: a ConstraintLayout root, a plain View and a
 * name text view. inflate builds the tree, and bind resolves the two children by ID, reaching the
 * root by cast and throwing on the first child that is absent.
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

/**
 * Binding implementation for R.layout.item_car_model.
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class ItemCarModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivLine;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootModel;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemCarModelBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLine,
      @NonNull ConstraintLayout rootModel, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.rootModel = rootModel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The root is inflated with attachment off and
   * added by addView afterwards.
   */
  @NonNull
  public static ItemCarModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_line is looked up before tv_name, and id is set before each lookup, so if both are absent
   * the error names iv_line.
   */
  @NonNull
  public static ItemCarModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Cast because findChildViewById searches only below the root, which carries this ID; a root
      // of any other class throws ClassCastException.
      ConstraintLayout rootModel = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCarModelBinding((ConstraintLayout) rootView, ivLine, rootModel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
