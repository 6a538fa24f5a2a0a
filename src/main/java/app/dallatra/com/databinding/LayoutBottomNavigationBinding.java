/*
 * Wraps the layout_bottom_navigation layout, a LinearLayout root holding five ConstraintLayout
 * items named home, course, route, analyse and mine. It gives typed access to each item's
 * container, icon and title, plus a home tips text, a mine message count text and two plain
 * indicator views. The inflate overloads create the tree and delegate to bind. Bind resolves all
 * nineteen children in a fixed order before calling the private constructor, so a returned binding
 * never holds a null field. The class keeps no state beyond these final references.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class LayoutBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five item fields are the group containers. Bind only checks that the matching icon and
   * title views exist somewhere under rootView, not that each one sits inside its own item.
   */
  @NonNull
  public final ConstraintLayout itemAnalyse;

  @NonNull
  public final ConstraintLayout itemCourse;

  @NonNull
  public final ConstraintLayout itemHome;

  @NonNull
  public final ConstraintLayout itemMine;

  @NonNull
  public final ConstraintLayout itemRoute;

  @NonNull
  public final AppCompatImageView ivAnalyseIcon;

  @NonNull
  public final AppCompatImageView ivCourseIcon;

  @NonNull
  public final AppCompatImageView ivHomeIcon;

  @NonNull
  public final AppCompatImageView ivMineIcon;

  @NonNull
  public final AppCompatImageView ivRouteIcon;

  @NonNull
  public final TextView tvAnalyseTitle;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Home has a tips text besides its title, and mine has a message count. Analyse, course and
   * route each have only an icon and a title.
   */
  @NonNull
  public final TextView tvHomeTips;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Typed as TextView, so a number must be turned into text before display. Passing an int to
   * setText would be read as a string resource id.
   */
  @NonNull
  public final TextView tvMineMsgCount;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvRouteTitle;

  /**
   * Plain View fields, so callers can use only generic View operations such as visibility or
   * background without a cast.
   */
  @NonNull
  public final View viewDotAuthorCount;

  @NonNull
  public final View viewNewMsgCount;

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the result has no parent layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the LinearLayout root, while the flag decides
    // attaching. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    // The nineteen lookups run in declaration order, item_analyse first and view_new_msg_count
    // last, so the reported id is the earliest absent one. A layout lacking both iv_home_icon and
    // tv_mine_title reports iv_home_icon.
    missingId: {
      id = R.id.item_analyse;
      ConstraintLayout itemAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (itemAnalyse == null) {
        break missingId;
      }

      id = R.id.item_course;
      ConstraintLayout itemCourse = ViewBindings.findChildViewById(rootView, id);
      if (itemCourse == null) {
        break missingId;
      }

      id = R.id.item_home;
      ConstraintLayout itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_mine;
      ConstraintLayout itemMine = ViewBindings.findChildViewById(rootView, id);
      if (itemMine == null) {
        break missingId;
      }

      id = R.id.item_route;
      ConstraintLayout itemRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemRoute == null) {
        break missingId;
      }

      id = R.id.iv_analyse_icon;
      AppCompatImageView ivAnalyseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyseIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_icon;
      AppCompatImageView ivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_icon;
      AppCompatImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_icon;
      AppCompatImageView ivMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineIcon == null) {
        break missingId;
      }

      id = R.id.iv_route_icon;
      AppCompatImageView ivRouteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteIcon == null) {
        break missingId;
      }

      id = R.id.tv_analyse_title;
      TextView tvAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_tips;
      TextView tvHomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTips == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_msg_count;
      TextView tvMineMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      TextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      id = R.id.view_dot_author_count;
      View viewDotAuthorCount = ViewBindings.findChildViewById(rootView, id);
      if (viewDotAuthorCount == null) {
        break missingId;
      }

      id = R.id.view_new_msg_count;
      View viewNewMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (viewNewMsgCount == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here after all children were found.
      return new LayoutBottomNavigationBinding((LinearLayout) rootView, itemAnalyse, itemCourse,
          itemHome, itemMine, itemRoute, ivAnalyseIcon, ivCourseIcon, ivHomeIcon, ivMineIcon,
          ivRouteIcon, tvAnalyseTitle, tvCourseTitle, tvHomeTips, tvHomeTitle, tvMineMsgCount,
          tvMineTitle, tvRouteTitle, viewDotAuthorCount, viewNewMsgCount);
    }
    // Turns the numeric id into its full resource name in package:id/name form, so a missing
    // tv_home_tips is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so a binding can be obtained only through bind, which has already checked that every
   * argument is non-null.
   */
  private LayoutBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemAnalyse, @NonNull ConstraintLayout itemCourse,
      @NonNull ConstraintLayout itemHome, @NonNull ConstraintLayout itemMine,
      @NonNull ConstraintLayout itemRoute, @NonNull AppCompatImageView ivAnalyseIcon,
      @NonNull AppCompatImageView ivCourseIcon, @NonNull AppCompatImageView ivHomeIcon,
      @NonNull AppCompatImageView ivMineIcon, @NonNull AppCompatImageView ivRouteIcon,
      @NonNull TextView tvAnalyseTitle, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvHomeTips, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvMineMsgCount, @NonNull TextView tvMineTitle,
      @NonNull TextView tvRouteTitle, @NonNull View viewDotAuthorCount,
      @NonNull View viewNewMsgCount) {
    this.rootView = rootView;
    this.itemAnalyse = itemAnalyse;
    this.itemCourse = itemCourse;
    this.itemHome = itemHome;
    this.itemMine = itemMine;
    this.itemRoute = itemRoute;
    this.ivAnalyseIcon = ivAnalyseIcon;
    this.ivCourseIcon = ivCourseIcon;
    this.ivHomeIcon = ivHomeIcon;
    this.ivMineIcon = ivMineIcon;
    this.ivRouteIcon = ivRouteIcon;
    this.tvAnalyseTitle = tvAnalyseTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvHomeTips = tvHomeTips;
    this.tvHomeTitle = tvHomeTitle;
    this.tvMineMsgCount = tvMineMsgCount;
    this.tvMineTitle = tvMineTitle;
    this.tvRouteTitle = tvRouteTitle;
    this.viewDotAuthorCount = viewDotAuthorCount;
    this.viewNewMsgCount = viewNewMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which callers use as the content view
    // or add to a parent.
    return rootView;
  }
}
