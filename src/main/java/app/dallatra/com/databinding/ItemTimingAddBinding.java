/*
 * Binds the item_timing_add layout, which has one required child, the btn_add_time text view under
 * a LinearLayout root. inflate builds the layout and passes its root to bind. bind finds the child
 * by id and throws NullPointerException with its resource name if it is absent, so a returned
 * binding always has btnAddTime set.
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

public final class ItemTimingAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddTime;

  private ItemTimingAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAddTime) {
    this.rootView = rootView;
    this.btnAddTime = btnAddTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, then adds the root by hand
    // below when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timing_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here always means btn_add_time was not found under rootView.
    missingId: {
      id = R.id.btn_add_time;
      AppCompatTextView btnAddTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTime == null) {
        break missingId;
      }

      return new ItemTimingAddBinding((LinearLayout) rootView, btnAddTime);
    }
    // Turns the id into its package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
