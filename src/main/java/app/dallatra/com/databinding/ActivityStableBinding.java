/*
 * Binds a LinearLayout layout holding five SettingItemView rows, each located by its own id. The
 * inflate overloads build the view tree and pass it to bind. bind checks the rows in a fixed
 * order, then either returns a binding holding all five or throws naming the first id not found.
 * The binding keeps only these final references.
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

public final class ActivityStableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five row fields are declared, passed and assigned in the same order that bind looks them
   * up; keep all four places aligned when adding or removing a row.
   */
  @NonNull
  public final SettingItemView huawei;

  @NonNull
  public final SettingItemView oppo;

  @NonNull
  public final SettingItemView samsung;

  @NonNull
  public final SettingItemView vivo;

  @NonNull
  public final SettingItemView xiaomi;

  /**
   * Private; only bind calls it, after every row has been found, so no field is ever null.
   */
  private ActivityStableBinding(@NonNull LinearLayout rootView, @NonNull SettingItemView huawei,
      @NonNull SettingItemView oppo, @NonNull SettingItemView samsung, @NonNull SettingItemView vivo,
      @NonNull SettingItemView xiaomi) {
    this.rootView = rootView;
    this.huawei = huawei;
    this.oppo = oppo;
    this.samsung = samsung;
    this.vivo = vivo;
    this.xiaomi = xiaomi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that bind always sees the inflated root; the addView below attaches it
    // instead, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Checks stop at the first null. If the second and fourth rows are both missing, the message
    // names only the second id looked up.
    missingId: {
      id = R.id.huawei;
      SettingItemView huawei = ViewBindings.findChildViewById(rootView, id);
      if (huawei == null) {
        break missingId;
      }

      id = R.id.oppo;
      SettingItemView oppo = ViewBindings.findChildViewById(rootView, id);
      if (oppo == null) {
        break missingId;
      }

      id = R.id.samsung;
      SettingItemView samsung = ViewBindings.findChildViewById(rootView, id);
      if (samsung == null) {
        break missingId;
      }

      id = R.id.vivo;
      SettingItemView vivo = ViewBindings.findChildViewById(rootView, id);
      if (vivo == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      SettingItemView xiaomi = ViewBindings.findChildViewById(rootView, id);
      if (xiaomi == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's top element must be one; otherwise
      // ClassCastException is thrown instead of the missing-id exception.
      return new ActivityStableBinding((LinearLayout) rootView, huawei, oppo, samsung, vivo,
          xiaomi);
    }
    // getResourceName maps the numeric id back to a package:id/entry string, so the message names
    // the missing row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
