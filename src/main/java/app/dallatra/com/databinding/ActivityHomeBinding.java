/*
 * Binds R.layout.activity_home: two FrameLayouts, two ImageViews and two TextViews found below a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which searches the
 * six ids in order. bind returns a binding only when every id is found. The first absent id ends
 * the search and is named in a NullPointerException.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 6 views of R.layout.activity_home under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTab1;

  @NonNull
  public final FrameLayout flTab2;

  @NonNull
  public final ImageView tab1;

  @NonNull
  public final ImageView tab2;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMe;

  /**
   * Only bind calls this, after all six views have been found non-null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTab1,
      @NonNull FrameLayout flTab2, @NonNull ImageView tab1, @NonNull ImageView tab2, @NonNull
      TextView tvHome, @NonNull TextView tvMe) {
    this.rootView = rootView;
    this.flTab1 = flTab1;
    this.flTab2 = flTab2;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tvHome = tvHome;
    this.tvMe = tvMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false takes layout params from the parent while returning the
    // inflated root. If attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_tab1;
      // Searches only the views under rootView, so an id placed on the root itself counts as
      // missing.
      FrameLayout flTab1 = ViewBindings.findChildViewById(rootView, id);
      if (flTab1 == null) {
        break missingId;
      }

      id = R.id.fl_tab2;
      FrameLayout flTab2 = ViewBindings.findChildViewById(rootView, id);
      if (flTab2 == null) {
        break missingId;
      }

      id = R.id.tab1;
      ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // If tab1 and tab2 were found but tv_home is not, id is R.id.tv_home when the block is left,
      // and tv_me is never searched.
      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, flTab1, flTab2, tab1, tab2,
          tvHome, tvMe);
    }
    // Turns the integer id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
