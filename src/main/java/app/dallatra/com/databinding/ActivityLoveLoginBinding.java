/*
 * Binds R.layout.activity_love_login: a nested ConstraintLayout clRoot, a MagicIndicator and a
 * ViewPager, all found below a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which checks the three ids in order. bind returns a binding only when each view is
 * present; otherwise it throws naming the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.dallatra.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the 3 views of R.layout.activity_love_login under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityLoveLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private ActivityLoveLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clRoot, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while attach stays false, so bind gets the inflated root, not
    // parent.
    View root = inflater.inflate(R.layout.activity_love_login, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_root;
      // cl_root is searched under rootView, so it must be a descendant. The outer root carrying
      // that id would not match.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The outer root, a different view from clRoot, must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ActivityLoveLoginBinding((ConstraintLayout) rootView, clRoot, magicIndicator,
          viewPager);
    }
    // If magic_indicator is absent, id is R.id.magic_indicator here and view_pager was never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
