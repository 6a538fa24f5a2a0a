/*
 * Wraps the activity_traffic_shorthand_detail layout, pairing a MagicIndicator with a ViewPager
 * found under a ConstraintLayout root. inflate hands the inflated root to bind. bind checks both
 * ids in turn and throws a NullPointerException naming the first absent one, so a returned binding
 * always has both views.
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

public final class ActivityTrafficShorthandDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager shorthandViewPager;

  private ActivityTrafficShorthandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager shorthandViewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.shorthandViewPager = shorthandViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficShorthandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficShorthandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root rather than the parent. parent only
    // supplies layout params until it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_traffic_shorthand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficShorthandDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // magic_indicator is looked up before shorthand_view_pager, so when both are absent the error
    // names only magic_indicator.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.shorthand_view_pager;
      // The found view must be an androidx ViewPager or a subclass, otherwise the assignment
      // throws ClassCastException.
      ViewPager shorthandViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shorthandViewPager == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout. Both children are already
      // known to be non-null here.
      return new ActivityTrafficShorthandDetailBinding((ConstraintLayout) rootView, magicIndicator,
          shorthandViewPager);
    }
    // The message carries the full resource name, for example one ending in
    // ":id/shorthand_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
