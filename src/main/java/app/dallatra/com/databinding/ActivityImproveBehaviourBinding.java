/*
 * Provides typed handles to the activity_improve_behaviour layout: a FrameLayout content
 * container, an indicator LinearLayout and two plain step views, all under a LinearLayout root.
 * inflate creates the layout and calls bind. bind resolves the four ids in order and returns a
 * binding only when each is found; otherwise it throws with the name of the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityImproveBehaviourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Typed as plain View, so whatever widget class the layout uses for view_step_1 and view_step_2
   * is accepted without a cast failure.
   */
  @NonNull
  public final View viewStep1;

  @NonNull
  public final View viewStep2;

  private ActivityImproveBehaviourBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFragment, @NonNull LinearLayout llIndicator,
      @NonNull View viewStep1, @NonNull View viewStep2) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.llIndicator = llIndicator;
    this.viewStep1 = viewStep1;
    this.viewStep2 = viewStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveBehaviourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what bind receives; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_improve_behaviour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveBehaviourBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      // Reached only after content_fragment and ll_indicator were found; if view_step_1 is absent
      // the message names it, even when view_step_2 is also missing.
      id = R.id.view_step_1;
      View viewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1 == null) {
        break missingId;
      }

      id = R.id.view_step_2;
      View viewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException after all four lookups succeeded.
      return new ActivityImproveBehaviourBinding((LinearLayout) rootView, contentFragment,
          llIndicator, viewStep1, viewStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
