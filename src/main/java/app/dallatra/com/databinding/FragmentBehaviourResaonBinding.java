/*
 * Maps the fragment_behaviour_resaon layout onto two AppCompatTextViews, a StatusLayout and a
 * RecyclerView. inflate creates the tree and calls bind, which looks up tv_type, status_improve,
 * rv_tag and btn_next in order. bind builds the instance from all four or throws for the first one
 * absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solrino.coach.widget.status.StatusLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.dallatra.com.R;

/** Binding for R.layout.fragment_behaviour_resaon. */
public final class FragmentBehaviourResaonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final StatusLayout statusImprove;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private FragmentBehaviourResaonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvType, @NonNull StatusLayout statusImprove, @NonNull RecyclerView rvTag, @NonNull AppCompatTextView btnNext) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.statusImprove = statusImprove;
    this.rvTag = rvTag;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBehaviourResaonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root receives no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBehaviourResaonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_behaviour_resaon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBehaviourResaonBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception below names the view that failed.
    int id;
    missingId: {
      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.status_improve;
      // Looks only among rootView's descendants; a match of another class throws
      // ClassCastException here.
      StatusLayout statusImprove = ViewBindings.findChildViewById(rootView, id);
      if (statusImprove == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentBehaviourResaonBinding((ConstraintLayout) rootView, tvType, statusImprove, rvTag, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_type is found but status_improve is not, id is R.id.status_improve, and
    // rv_tag and btn_next are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
