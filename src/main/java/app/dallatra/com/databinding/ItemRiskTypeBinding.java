/*
 * Gives typed access to the views of the item_risk_type layout. inflate builds the view tree and
 * passes its root to bind, which finds the two text views by id and stores them with the root in
 * one immutable holder. The root LinearLayout is exposed twice: through getRoot and as the public
 * field rootRisk.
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

public final class ItemRiskTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootRisk;

  @NonNull
  public final AppCompatTextView tvRiskCount;

  @NonNull
  public final AppCompatTextView tvRiskType;

  private ItemRiskTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootRisk,
      @NonNull AppCompatTextView tvRiskCount, @NonNull AppCompatTextView tvRiskType) {
    this.rootView = rootView;
    // rootRisk and rootView are the same object, so changes made through either one affect the
    // same root layout.
    this.rootRisk = rootRisk;
    this.tvRiskCount = tvRiskCount;
    this.tvRiskType = tvRiskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiskTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind receives the layout's
    // own root; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_risk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id looked up last, so a break reports the first missing view; e.g. if
    // only tv_risk_type is absent, the message names tv_risk_type.
    missingId: {
      LinearLayout rootRisk = (LinearLayout) rootView;

      id = R.id.tv_risk_count;
      AppCompatTextView tvRiskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskCount == null) {
        break missingId;
      }

      id = R.id.tv_risk_type;
      AppCompatTextView tvRiskType = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskType == null) {
        break missingId;
      }

      return new ItemRiskTypeBinding((LinearLayout) rootView, rootRisk, tvRiskCount, tvRiskType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
