/*
 * Binds the risk marker layout, whose only tracked child is one image view, to a typed holder.
 * inflate builds the view tree from the layout resource and hands its root to bind, which needs
 * that image child and a ConstraintLayout root.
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

public final class LayoutRiskMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icMarkBg;

  private LayoutRiskMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icMarkBg) {
    this.rootView = rootView;
    this.icMarkBg = icMarkBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiskMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiskMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind needs; addView
    // then attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_risk_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiskMarkerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_mark_bg;
      AppCompatImageView icMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (icMarkBg == null) {
        break missingId;
      }

      // The cast runs only after the image view is found, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new LayoutRiskMarkerBinding((ConstraintLayout) rootView, icMarkBg);
    }
    // With a single lookup, id on this path is always R.id.ic_mark_bg, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
