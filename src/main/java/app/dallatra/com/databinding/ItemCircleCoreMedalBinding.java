/*
 * Wraps the item_circle_core_medal layout in typed fields: an image view, a RecyclerView, a
 * FrameLayout and an ExpandableTextView from the hjq widget library. inflate creates the tree
 * under an optional parent and passes it to bind. bind checks the four children in order and
 * builds the instance only when all of them are present. The ConstraintLayout root is cast and
 * kept as rootView.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.expandabletextview.ExpandableTextView;

public final class ItemCircleCoreMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final FrameLayout statusMedal;

  @NonNull
  public final ExpandableTextView tvCircleMedal;

  private ItemCircleCoreMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMedal, @NonNull RecyclerView rvMedal,
      @NonNull FrameLayout statusMedal, @NonNull ExpandableTextView tvCircleMedal) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.rvMedal = rvMedal;
    this.statusMedal = statusMedal;
    this.tvCircleMedal = tvCircleMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCoreMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCoreMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_core_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCoreMedalBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // The order is iv_medal, rv_medal, status_medal, tv_circle_medal. With iv_medal present and
    // rv_medal missing, id holds R.id.rv_medal at the break, and status_medal and tv_circle_medal
    // are never searched for.
    missingId: {
      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.status_medal;
      FrameLayout statusMedal = ViewBindings.findChildViewById(rootView, id);
      if (statusMedal == null) {
        break missingId;
      }

      id = R.id.tv_circle_medal;
      ExpandableTextView tvCircleMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleMedal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups have passed.
      return new ItemCircleCoreMedalBinding((ConstraintLayout) rootView, ivMedal, rvMedal,
          statusMedal, tvCircleMedal);
    }
    // The resource name of the failing id is added to the message, for example
    // package:id/status_medal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
