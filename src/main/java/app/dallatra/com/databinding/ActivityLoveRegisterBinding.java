/*
 * Binds R.layout.activity_love_register, whose tree pairs a ViewPager with a MagicIndicator and
 * holds a tvVersion label alongside a clVersion ConstraintLayout. inflate builds the tree, and
 * bind resolves the four views in a fixed order, throwing on the first one that is absent. Callers
 * therefore get either a full holder or an exception, never a partly filled one.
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
import androidx.viewpager.widget.ViewPager;

import app.dallatra.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the 4 views of R.layout.activity_love_register under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityLoveRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after it has confirmed that each view is non-null.
   */
  private ActivityLoveRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
      clVersion, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvVersion, @NonNull
      ViewPager viewPager) {
    this.rootView = rootView;
    this.clVersion = clVersion;
    this.magicIndicator = magicIndicator;
    this.tvVersion = tvVersion;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params, but attaching is held back. parent must
    // therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_love_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // findChildViewById is generic, so the local variable decides the lookup's type. A view with
      // this id but a different class would fail at this assignment with a ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLoveRegisterBinding((ConstraintLayout) rootView, clVersion, magicIndicator,
          tvVersion, viewPager);
    }
    // This is reached only through a break, while id still holds the first missing view's resource
    // id. For example, it holds R.id.tv_version if cl_version and magic_indicator were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
