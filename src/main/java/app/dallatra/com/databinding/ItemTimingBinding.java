/*
 * Binds the item_timing layout, giving typed access to the edit button, time and week texts and a
 * divider line under a ConstraintLayout root. inflate builds the layout and hands its root to
 * bind, or bind can be used on an existing view. bind looks up the four children in a fixed order,
 * so a missing child makes it throw with the first absent id, and it never returns a binding with
 * a null field.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * Typed as plain View, so any view class in the layout under view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemTimingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnEdit,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWeek,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it, and attaching is done
    // by hand afterwards. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing id behind for the error below.
    // Example: if btn_edit and tv_time exist but tv_week does not, the break comes at the third
    // check, and the message ends in id/tv_week.
    missingId: {
      id = R.id.btn_edit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a ConstraintLayout.
      return new ItemTimingBinding((ConstraintLayout) rootView, btnEdit, tvTime, tvWeek, viewLine);
    }
    // getResourceName gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
