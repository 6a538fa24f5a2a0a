/*
 * Wraps the item_circle_core_analyse layout, whose root is a ConstraintLayout, in two typed
 * fields: a RecyclerView and an ExpandableTextView from the hjq widget library. inflate builds the
 * tree and passes it to bind. bind looks up both required children in a fixed order and throws a
 * NullPointerException naming the first one that is missing. The root is cast directly and not
 * looked up by id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.expandabletextview.ExpandableTextView;

public final class ItemCircleCoreAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAnalyse;

  @NonNull
  public final ExpandableTextView tvCircleAnalyse;

  private ItemCircleCoreAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAnalyse, @NonNull ExpandableTextView tvCircleAnalyse) {
    this.rootView = rootView;
    this.rvAnalyse = rvAnalyse;
    this.tvCircleAnalyse = tvCircleAnalyse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleCoreAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleCoreAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_core_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleCoreAnalyseBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // rv_analyse is checked first, so if both views are missing only rv_analyse is reported.
    missingId: {
      id = R.id.rv_analyse;
      RecyclerView rvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_circle_analyse;
      ExpandableTextView tvCircleAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleAnalyse == null) {
        break missingId;
      }

      // Both lookups have succeeded here; a root that is not a ConstraintLayout would still throw
      // ClassCastException at this cast.
      return new ItemCircleCoreAnalyseBinding((ConstraintLayout) rootView, rvAnalyse,
          tvCircleAnalyse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
