/*
 * Binds R.layout.activity_dra_rount_info, exposing a ConstraintLayout clG, a TextureMapView, five
 * TextViews and a plain View, view4, all found below a ConstraintLayout root. inflate builds the
 * tree and hands it to bind, which looks up each id in a fixed order. bind returns a binding only
 * when all eight views are found. Otherwise it throws with the name of the first missing id, so a
 * binding never holds a null field.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Holds the 8 views of R.layout.activity_dra_rount_info under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraRountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clG;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvMapTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View view4;

  /**
   * Receives views that bind has already checked are non-null; because it is private, it cannot be
   * reached with unchecked arguments.
   */
  private ActivityDraRountInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clG, @NonNull TextureMapView mapView, @NonNull TextView tvAddress, @NonNull TextView tvG, @NonNull
      TextView tvMapTime, @NonNull TextView tvSpeed, @NonNull TextView tvType, @NonNull View view4)
      {
    this.rootView = rootView;
    this.clG = clG;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvG = tvG;
    this.tvMapTime = tvMapTime;
    this.tvSpeed = tvSpeed;
    this.tvType = tvType;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraRountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraRountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attach stays false so the return value is the
    // inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dra_rount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraRountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_g;
      // Lookups stop at the first miss. If cl_g is absent, map_view and the rest are never
      // searched and the message names cl_g.
      ConstraintLayout clG = ViewBindings.findChildViewById(rootView, id);
      if (clG == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_g;
      TextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_map_time;
      TextView tvMapTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view4;
      // Typed as plain View, so a widget of any class with id view4 satisfies this lookup.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The cast fails with
      // ClassCastException unless the root is a ConstraintLayout.
      return new ActivityDraRountInfoBinding((ConstraintLayout) rootView, clG, mapView, tvAddress,
          tvG, tvMapTime, tvSpeed, tvType, view4);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_speed when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
