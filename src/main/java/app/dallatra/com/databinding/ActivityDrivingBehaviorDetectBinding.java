/*
 * Holds direct references to the views of the activity_driving_behavior_detect layout so callers
 * can reach them without repeated id lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up all twelve required children in a fixed order and builds the
 * instance only when each one is found. A missing id stops the lookup at that view and throws with
 * the id's resource name, so a partly bound object never exists. Every field is final and set once
 * in the private constructor, and getRoot returns the scroll container that was bound.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityDrivingBehaviorDetectBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; kept private and exposed only through getRoot, which narrows the
   * return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutMyBluetoothSection;

  @NonNull
  public final LinearLayout layoutPhoneBluetoothSection;

  @NonNull
  public final LinearLayout llBluetoothDevices;

  @NonNull
  public final LinearLayout llOtherBluetoothDevices;

  @NonNull
  public final ProgressBar pbOtherDevices;

  @NonNull
  public final RecyclerView rvBluetoothArticles;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  @NonNull
  public final AppCompatTextView tvNoBluetoothDevices;

  @NonNull
  public final AppCompatTextView tvOtherDevicesTip;

  @NonNull
  public final AppCompatTextView tvRefreshOtherDevices;

  @NonNull
  public final AppCompatTextView tvRelatedArticlesTitle;

  @NonNull
  public final AppCompatTextView tvRememberedBluetoothCount;

  /**
   * Private so that instances come only from bind, which passes each argument only after finding
   * it as a non-null view under the root.
   */
  private ActivityDrivingBehaviorDetectBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutMyBluetoothSection,
      @NonNull LinearLayout layoutPhoneBluetoothSection, @NonNull LinearLayout llBluetoothDevices,
      @NonNull LinearLayout llOtherBluetoothDevices, @NonNull ProgressBar pbOtherDevices,
      @NonNull RecyclerView rvBluetoothArticles, @NonNull AppCompatTextView tvLearnMore,
      @NonNull AppCompatTextView tvNoBluetoothDevices, @NonNull AppCompatTextView tvOtherDevicesTip,
      @NonNull AppCompatTextView tvRefreshOtherDevices,
      @NonNull AppCompatTextView tvRelatedArticlesTitle,
      @NonNull AppCompatTextView tvRememberedBluetoothCount) {
    this.rootView = rootView;
    this.layoutMyBluetoothSection = layoutMyBluetoothSection;
    this.layoutPhoneBluetoothSection = layoutPhoneBluetoothSection;
    this.llBluetoothDevices = llBluetoothDevices;
    this.llOtherBluetoothDevices = llOtherBluetoothDevices;
    this.pbOtherDevices = pbOtherDevices;
    this.rvBluetoothArticles = rvBluetoothArticles;
    this.tvLearnMore = tvLearnMore;
    this.tvNoBluetoothDevices = tvNoBluetoothDevices;
    this.tvOtherDevicesTip = tvOtherDevicesTip;
    this.tvRefreshOtherDevices = tvRefreshOtherDevices;
    this.tvRelatedArticlesTitle = tvRelatedArticlesTitle;
    this.tvRememberedBluetoothCount = tvRememberedBluetoothCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingBehaviorDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller is left to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingBehaviorDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while still
    // returning the inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_driving_behavior_detect, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingBehaviorDetectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // ViewBindings.findChildViewById searches below the root, not the root itself, so each id must
    // sit inside the NestedScrollView. The result type is inferred from the local variable, so a
    // view of a different class under an id fails with ClassCastException on assignment rather
    // than yielding null.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // if both layout_my_bluetooth_section and pb_other_devices were absent, the message names
      // layout_my_bluetooth_section.
      id = R.id.layout_my_bluetooth_section;
      LinearLayout layoutMyBluetoothSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyBluetoothSection == null) {
        break missingId;
      }

      id = R.id.layout_phone_bluetooth_section;
      LinearLayout layoutPhoneBluetoothSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneBluetoothSection == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth_devices;
      LinearLayout llBluetoothDevices = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothDevices == null) {
        break missingId;
      }

      id = R.id.ll_other_bluetooth_devices;
      LinearLayout llOtherBluetoothDevices = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBluetoothDevices == null) {
        break missingId;
      }

      id = R.id.pb_other_devices;
      ProgressBar pbOtherDevices = ViewBindings.findChildViewById(rootView, id);
      if (pbOtherDevices == null) {
        break missingId;
      }

      id = R.id.rv_bluetooth_articles;
      RecyclerView rvBluetoothArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothArticles == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      AppCompatTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_no_bluetooth_devices;
      AppCompatTextView tvNoBluetoothDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBluetoothDevices == null) {
        break missingId;
      }

      id = R.id.tv_other_devices_tip;
      AppCompatTextView tvOtherDevicesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDevicesTip == null) {
        break missingId;
      }

      id = R.id.tv_refresh_other_devices;
      AppCompatTextView tvRefreshOtherDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshOtherDevices == null) {
        break missingId;
      }

      id = R.id.tv_related_articles_title;
      AppCompatTextView tvRelatedArticlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedArticlesTitle == null) {
        break missingId;
      }

      id = R.id.tv_remembered_bluetooth_count;
      AppCompatTextView tvRememberedBluetoothCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberedBluetoothCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; any other root fails
      // here with ClassCastException even after all twelve children were found.
      return new ActivityDrivingBehaviorDetectBinding((NestedScrollView) rootView,
          layoutMyBluetoothSection, layoutPhoneBluetoothSection, llBluetoothDevices,
          llOtherBluetoothDevices, pbOtherDevices, rvBluetoothArticles, tvLearnMore,
          tvNoBluetoothDevices, tvOtherDevicesTip, tvRefreshOtherDevices, tvRelatedArticlesTitle,
          tvRememberedBluetoothCount);
    }
    // Reached only through a break, so id holds the failing view's id; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
