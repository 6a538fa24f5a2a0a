/*
 * Binds an item layout whose LinearLayout root holds a RecyclerView with id rv_video. inflate
 * builds the view tree and hands it to bind, which finds that child and throws with the missing
 * id's resource name when the layout lacks it. rootItem is the root itself, so it and getRoot
 * refer to one object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemImporveBehaviourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final RecyclerView rvVideo;

  private ItemImporveBehaviourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootItem, @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.rootItem = rootItem;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImporveBehaviourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImporveBehaviourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view; the next line attaches it when asked.
    View root = inflater.inflate(R.layout.item_imporve_behaviour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImporveBehaviourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.rv_video;
      // findChildViewById returns null when no descendant carries the id; the break then leaves id
      // set to rv_video for the error message.
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      return new ItemImporveBehaviourBinding((LinearLayout) rootView, rootItem, rvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
