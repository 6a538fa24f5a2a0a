/*
 * Binds the layout_guide_route layout: inflate turns that resource into a view tree, and bind then
 * finds the text view btn_journey_known and the image view iv_route_guide and returns them with
 * the ConstraintLayout root in one object whose fields never change. Callers may also call bind
 * directly on a tree they inflated themselves. The first child not found ends in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class LayoutGuideRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnJourneyKnown;

  @NonNull
  public final AppCompatImageView ivRouteGuide;

  private LayoutGuideRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnJourneyKnown, @NonNull AppCompatImageView ivRouteGuide) {
    this.rootView = rootView;
    this.btnJourneyKnown = btnJourneyKnown;
    this.ivRouteGuide = ivRouteGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, not the inflater, so attachToParent true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideRouteBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_journey_known;
      AppCompatTextView btnJourneyKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnJourneyKnown == null) {
        break missingId;
      }

      id = R.id.iv_route_guide;
      AppCompatImageView ivRouteGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteGuide == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutGuideRouteBinding((ConstraintLayout) rootView, btnJourneyKnown, ivRouteGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
