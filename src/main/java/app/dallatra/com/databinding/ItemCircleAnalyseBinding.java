/*
 * Wraps the item_circle_analyse layout in typed fields: its root, exposed as both rootView and
 * rootMember, and the rv_circle_analyse RecyclerView. The inflate overloads create the tree and
 * pass it to bind. bind casts the root, finds the one required child and throws if it is absent.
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

public final class ItemCircleAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootMember;

  @NonNull
  public final RecyclerView rvCircleAnalyse;

  private ItemCircleAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootMember, @NonNull RecyclerView rvCircleAnalyse) {
    this.rootView = rootView;
    this.rootMember = rootMember;
    this.rvCircleAnalyse = rvCircleAnalyse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached by the inflater; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleAnalyseBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if a lookup fails.
    int id;
    // The cast runs before id is assigned, which compiles because id is read only after the break,
    // and that break comes after id is set.
    missingId: {
      ConstraintLayout rootMember = (ConstraintLayout) rootView;

      id = R.id.rv_circle_analyse;
      RecyclerView rvCircleAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleAnalyse == null) {
        break missingId;
      }

      return new ItemCircleAnalyseBinding((ConstraintLayout) rootView, rootMember, rvCircleAnalyse);
    }
    // Only a missing rv_circle_analyse reaches this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
