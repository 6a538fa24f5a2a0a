/*
 * Wraps the item_me_03 layout, whose ConstraintLayout root holds a LinearLayout, a RecyclerView
 * and two AppCompatTextViews, and exposes them as final fields. Callers either use one of the two
 * inflate overloads, which both end in bind, or call bind directly on a view already inflated from
 * that layout. bind looks up every child before it constructs the object, so an instance exists
 * only when all four children were found. The private constructor is reached only from bind.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemMe03Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMedal;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvMedal;

  private ItemMe03Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMedal,
      @NonNull LinearLayout llMedal, @NonNull RecyclerView rvMedal,
      @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvMedal) {
    this.rootView = rootView;
    this.clMedal = clMedal;
    this.llMedal = llMedal;
    this.rvMedal = rvMedal;
    this.tvAll = tvAll;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMe03Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMe03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it keeps
    // the item view as the returned view. Attaching happens separately below, and parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_me_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMe03Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clMedal = (ConstraintLayout) rootView;

      // id is set before each lookup so that, when the lookup returns null, the value left in id
      // is the one reported.
      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      return new ItemMe03Binding((ConstraintLayout) rootView, clMedal, llMedal, rvMedal, tvAll,
          tvMedal);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/ll_medal
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
