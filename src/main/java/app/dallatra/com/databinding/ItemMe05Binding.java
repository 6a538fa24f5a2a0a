/*
 * Wraps item_me_05, a LinearLayout root holding six SettingItemView rows, one field per row. The
 * inflate overloads inflate that layout and pass the root to bind, which finds each row by id and
 * only then builds the instance through the private constructor. Callers reach the rows through
 * the public fields and the root through getRoot.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.SettingItemView;

public final class ItemMe05Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView viewContactMe;

  @NonNull
  public final SettingItemView viewFeedback;

  @NonNull
  public final SettingItemView viewNotRecord;

  @NonNull
  public final SettingItemView viewSyncJourney;

  @NonNull
  public final SettingItemView viewVip;

  @NonNull
  public final SettingItemView viewWallet;

  private ItemMe05Binding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView viewContactMe, @NonNull SettingItemView viewFeedback,
      @NonNull SettingItemView viewNotRecord, @NonNull SettingItemView viewSyncJourney,
      @NonNull SettingItemView viewVip, @NonNull SettingItemView viewWallet) {
    this.rootView = rootView;
    this.viewContactMe = viewContactMe;
    this.viewFeedback = viewFeedback;
    this.viewNotRecord = viewNotRecord;
    this.viewSyncJourney = viewSyncJourney;
    this.viewVip = viewVip;
    this.viewWallet = viewWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMe05Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent: default layout params, and
    // nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMe05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_05, parent, false);
    // parent is marked @Nullable but is dereferenced here, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMe05Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Rows are checked in alphabetical order of their ids. If view_feedback and view_wallet are
      // both missing, only view_feedback appears in the exception.
      id = R.id.view_contact_me;
      // findChildViewById is generic, so the view is cast to SettingItemView on assignment. A view
      // with this id of another type throws ClassCastException, not the missing-view error.
      SettingItemView viewContactMe = ViewBindings.findChildViewById(rootView, id);
      if (viewContactMe == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      SettingItemView viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_not_record;
      SettingItemView viewNotRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewNotRecord == null) {
        break missingId;
      }

      id = R.id.view_sync_journey;
      SettingItemView viewSyncJourney = ViewBindings.findChildViewById(rootView, id);
      if (viewSyncJourney == null) {
        break missingId;
      }

      id = R.id.view_vip;
      SettingItemView viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.view_wallet;
      SettingItemView viewWallet = ViewBindings.findChildViewById(rootView, id);
      if (viewWallet == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six rows are found, and a root of another
      // type fails here with ClassCastException.
      return new ItemMe05Binding((LinearLayout) rootView, viewContactMe, viewFeedback, viewNotRecord,
          viewSyncJourney, viewVip, viewWallet);
    }
    // Turns the remembered integer id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
