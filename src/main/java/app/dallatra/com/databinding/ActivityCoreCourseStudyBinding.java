/*
 * Wraps the activity_core_course_study layout so callers reach its root ConstraintLayout, its
 * MagicIndicator and its ViewPager through typed fields. Both inflate overloads end in bind, which
 * looks up each child by id and throws with the resource name of the first one it cannot find.
 * Only when every lookup succeeds does it build the instance, so every public field is non-null
 * once you hold a binding.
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

@SuppressWarnings("all")
public final class ActivityCoreCourseStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager shorthandViewPager;

  /**
   * Private, so instances only come from bind, which has already rejected null for each argument.
   */
  private ActivityCoreCourseStudyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCoreCourseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by hand, so the same bind path runs whether
    // or not the root is attached.
    View root = inflater.inflate(R.layout.activity_core_course_study, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it; the
    // one-argument inflate always passes null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseStudyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A break from this block skips the return and lands on the error path below, carrying
    // whichever id was assigned last.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.shorthand_view_pager;
      ViewPager shorthandViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shorthandViewPager == null) {
        break missingId;
      }

      return new ActivityCoreCourseStudyBinding((ConstraintLayout) rootView, magicIndicator,
          shorthandViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
