/*
 * Binds a ConstraintLayout item with one text view and two SettingItemView children, and exposes
 * each as a public final field. Use inflate to create and bind in one step, or bind on an existing
 * view. bind checks the children in the order tv_pay_other, view_contact, view_vip_record, and
 * throws a NullPointerException naming the first one that is missing.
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

import com.solrino.coach.widget.SettingItemView;

public final class ItemVipOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPayOther;

  /**
   * Matched only by id during lookup. The cast to SettingItemView happens on assignment in bind,
   * so a different class under view_contact throws ClassCastException.
   */
  @NonNull
  public final SettingItemView viewContact;

  @NonNull
  public final SettingItemView viewVipRecord;

  private ItemVipOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPayOther, @NonNull SettingItemView viewContact,
      @NonNull SettingItemView viewVipRecord) {
    this.rootView = rootView;
    this.tvPayOther = tvPayOther;
    this.viewContact = viewContact;
    this.viewVipRecord = viewVipRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root; the binding holds only view references and no other state.
    return rootView;
  }

  @NonNull
  public static ItemVipOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for the parent's type. Adding
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_vip_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOtherBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_pay_other;
      AppCompatTextView tvPayOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOther == null) {
        break missingId;
      }

      id = R.id.view_contact;
      SettingItemView viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }

      id = R.id.view_vip_record;
      SettingItemView viewVipRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewVipRecord == null) {
        break missingId;
      }

      return new ItemVipOtherBinding((ConstraintLayout) rootView, tvPayOther, viewContact,
          viewVipRecord);
    }
    // Reached only after a break. getResourceName gives the package-qualified name, so the error
    // is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
