/*
 * Wraps item_msg_tab, a LinearLayout root holding two AppCompatTextViews exposed as tabMsgCount
 * and tabTitle. Both inflate overloads inflate that layout and hand the root to bind. bind finds
 * both text views before the private constructor runs, so neither field is null on a constructed
 * instance.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemMsgTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tabMsgCount;

  @NonNull
  public final AppCompatTextView tabTitle;

  private ItemMsgTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tabMsgCount, @NonNull AppCompatTextView tabTitle) {
    this.rootView = rootView;
    this.tabMsgCount = tabMsgCount;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_msg_tab, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // tab_msg_count is checked before tab_title, so if both are missing the message names
      // tab_msg_count.
      id = R.id.tab_msg_count;
      AppCompatTextView tabMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tabMsgCount == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, and another root type
      // throws ClassCastException here.
      return new ItemMsgTabBinding((LinearLayout) rootView, tabMsgCount, tabTitle);
    }
    // id holds whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
