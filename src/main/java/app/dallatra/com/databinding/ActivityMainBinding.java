/*
 * Gathers the main screen's views under a ConstraintLayout root: a BottomNavigationView, two
 * FrameLayouts, a WelfareTaskFloatView, and the root itself. inflate inflates
 * R.layout.activity_main and passes the root to bind. bind resolves the children by id and throws
 * on the first one that is missing. The public rootMain field and the private rootView end up
 * referring to the same object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.views.WelfareTaskFloatView;
import com.solrino.coach.widget.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final FrameLayout welfareFloatHost;

  @NonNull
  public final WelfareTaskFloatView welfareTaskFloat;

  /**
   * rootView and rootMain receive the same instance from bind. getRoot exposes the first, and the
   * public field is the second.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationBar, @NonNull FrameLayout contentFragment,
      @NonNull ConstraintLayout rootMain, @NonNull FrameLayout welfareFloatHost,
      @NonNull WelfareTaskFloatView welfareTaskFloat) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.contentFragment = contentFragment;
    this.rootMain = rootMain;
    this.welfareFloatHost = welfareFloatHost;
    this.welfareTaskFloat = welfareTaskFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent. Any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomNavigationBar;
      // Each id must sit somewhere below the root, since the lookup searches descendants only. A
      // match of the wrong type fails this assignment with ClassCastException.
      BottomNavigationView bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      // The root is taken directly instead of by id, because the child lookup never matches the
      // root view itself. No null check is needed. The cast throws ClassCastException if the
      // layout's root is another type.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.welfare_float_host;
      FrameLayout welfareFloatHost = ViewBindings.findChildViewById(rootView, id);
      if (welfareFloatHost == null) {
        break missingId;
      }

      id = R.id.welfare_task_float;
      WelfareTaskFloatView welfareTaskFloat = ViewBindings.findChildViewById(rootView, id);
      if (welfareTaskFloat == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationBar,
          contentFragment, rootMain, welfareFloatHost, welfareTaskFloat);
    }
    // The message carries the failing id's resource name. rootMain can never trigger this path,
    // because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
