/*
 * Gives typed access to the views of the dialog_recording_mode_config layout. An inflate call
 * builds the tree from that layout and passes its root to bind. bind resolves six children (a
 * close button, a header icon and title, a scroll view, a "more" text and a rows container) and
 * stores them with the root. Callers show getRoot() and work with the children through the public
 * fields.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogRecordingModeConfigBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); bind requires the view it receives to be a LinearLayout because it
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ScrollView listScroll;

  @NonNull
  public final TextView more;

  /**
   * Container typed as LinearLayout; its id must belong to a LinearLayout or subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rows;

  private DialogRecordingModeConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton close, @NonNull ImageView headerIcon, @NonNull TextView headerTitle,
      @NonNull ScrollView listScroll, @NonNull TextView more, @NonNull LinearLayout rows) {
    this.rootView = rootView;
    this.close = close;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
    this.listScroll = listScroll;
    this.more = more;
    this.rows = rows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordingModeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordingModeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot whatever the flag, so the parent contributes only layout
    // params and addView performs any attach; a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_recording_mode_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordingModeConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order of checks: close, header_icon, header_title, list_scroll, more, rows. Because id is
    // overwritten just before each search, its value at a break is the first id that found
    // nothing.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.list_scroll;
      ScrollView listScroll = ViewBindings.findChildViewById(rootView, id);
      if (listScroll == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rows;
      LinearLayout rows = ViewBindings.findChildViewById(rootView, id);
      if (rows == null) {
        break missingId;
      }

      // Only reached when all six views exist; the root cast to LinearLayout can still throw if
      // the layout's top view has another type.
      return new DialogRecordingModeConfigBinding((LinearLayout) rootView, close, headerIcon,
          headerTitle, listScroll, more, rows);
    }
    // Example: if list_scroll is missing, the first three lookups succeed, id holds
    // R.id.list_scroll, and the message names that id in package:id/list_scroll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
