/*
 * Gives typed access to the dialog_timing layout, whose root is a NestedScrollView, through fields
 * for a delete button, a CircleTimePickerView, start and end time rows and labels, a week
 * RecyclerView, and cancel and confirm labels. inflate builds the hierarchy and defers to bind,
 * which resolves nine child ids in order, stops at the first missing one, and only then constructs
 * the binding. All fields are set once in the private constructor and never reassigned.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.CircleTimePickerView;

public final class DialogTimingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  /**
   * Typed as CircleTimePickerView, so the view with id circle_time must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleTimePickerView circleTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Private, so only bind creates instances, and only after every argument was found.
   */
  private DialogTimingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull CircleTimePickerView circleTime,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull RecyclerView rvWeek, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.circleTime = circleTime;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.rvWeek = rvWeek;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and without a parent the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; attachToParent true requires it non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id first, so a break carries the id of the view that was not found out of
    // this labeled block.
    missingId: {
      id = R.id.btn_delete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.circle_time;
      CircleTimePickerView circleTime = ViewBindings.findChildViewById(rootView, id);
      if (circleTime == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a
      // NestedScrollView throws ClassCastException rather than the missing-view exception.
      return new DialogTimingBinding((NestedScrollView) rootView, btnDelete, circleTime, llEndTime,
          llStartTime, rvWeek, tvCancel, tvConfirm, tvEnd, tvStart);
    }
    // Example: if tv_end is absent, the message names tv_end and the later tv_start lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
