/*
 * Gives typed access to the six text views of the activity_driving_location layout inside its
 * NestedScrollView root. Callers get an instance through inflate, which builds the layout and
 * delegates to bind, or by calling bind on a view tree they already hold. bind resolves each child
 * id in declared order and builds the binding only once all six exist. On the first absent id it
 * throws NullPointerException with that id's resource name, so callers never receive null fields.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityDrivingLocationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvLocationAccuracy;

  @NonNull
  public final AppCompatTextView tvLocationErrorCode;

  @NonNull
  public final AppCompatTextView tvLocationErrorInfo;

  @NonNull
  public final AppCompatTextView tvLocationInfo;

  @NonNull
  public final AppCompatTextView tvLocationMode;

  @NonNull
  public final AppCompatTextView tvLocationSatellites;

  private ActivityDrivingLocationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView tvLocationAccuracy,
      @NonNull AppCompatTextView tvLocationErrorCode,
      @NonNull AppCompatTextView tvLocationErrorInfo, @NonNull AppCompatTextView tvLocationInfo,
      @NonNull AppCompatTextView tvLocationMode,
      @NonNull AppCompatTextView tvLocationSatellites) {
    this.rootView = rootView;
    this.tvLocationAccuracy = tvLocationAccuracy;
    this.tvLocationErrorCode = tvLocationErrorCode;
    this.tvLocationErrorInfo = tvLocationErrorInfo;
    this.tvLocationInfo = tvLocationInfo;
    this.tvLocationMode = tvLocationMode;
    this.tvLocationSatellites = tvLocationSatellites;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root instead of parent;
    // attaching, when requested, happens on the next lines and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_driving_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup writes id before searching, so after a break id names the view that failed. With
    // only tv_location_mode absent, the four earlier lookups succeed and the message names
    // tv_location_mode.
    missingId: {
      id = R.id.tv_location_accuracy;
      AppCompatTextView tvLocationAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_location_error_code;
      AppCompatTextView tvLocationErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_location_error_info;
      AppCompatTextView tvLocationErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      AppCompatTextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_mode;
      AppCompatTextView tvLocationMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMode == null) {
        break missingId;
      }

      id = R.id.tv_location_satellites;
      AppCompatTextView tvLocationSatellites = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSatellites == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; the six text views were
      // searched only below it.
      return new ActivityDrivingLocationBinding((NestedScrollView) rootView, tvLocationAccuracy,
          tvLocationErrorCode, tvLocationErrorInfo, tvLocationInfo, tvLocationMode,
          tvLocationSatellites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
