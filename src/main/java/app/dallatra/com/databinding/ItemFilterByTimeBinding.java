/*
 * Binds the item_filter_by_time layout, a LinearLayout root with two text views, one of which is
 * exposed as btnSelectTime. Inflation and binding meet in bind, which checks btn_select_time and
 * then tv_title, and either returns a holder or throws for the first id it cannot find.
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

public final class ItemFilterByTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSelectTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemFilterByTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSelectTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSelectTime = btnSelectTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterByTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterByTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, comes back; parent still contributes
    // layout params, and addView attaches the root afterwards only when requested, needing a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_filter_by_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterByTimeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Breaking out of this block leaves id at the failed lookup, which the code after it turns
    // into a resource name for the message.
    missingId: {
      id = R.id.btn_select_time;
      AppCompatTextView btnSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFilterByTimeBinding((LinearLayout) rootView, btnSelectTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
