/*
 * Maps the fragment_behaviour_improve layout onto six typed fields: a StatusLayout, two
 * LinearLayouts, a RecyclerView and two AppCompatTextViews. Both inflate overloads go through
 * bind, which looks up status_improve_video, ll_video, rv_video, ll_complete, btn_back and
 * btn_next in that order. All six must exist, and the first one missing ends binding with an
 * exception. The instance stores only the references passed to its private constructor.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solrino.coach.widget.status.StatusLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.dallatra.com.R;

/** Binding for R.layout.fragment_behaviour_improve. */
public final class FragmentBehaviourImproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusLayout statusImproveVideo;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * Only bind calls this, so every field is non-null from construction on.
   */
  private FragmentBehaviourImproveBinding(@NonNull ConstraintLayout rootView, @NonNull StatusLayout statusImproveVideo, @NonNull LinearLayout llVideo, @NonNull RecyclerView rvVideo, @NonNull LinearLayout llComplete, @NonNull AppCompatTextView btnBack, @NonNull AppCompatTextView btnNext) {
    this.rootView = rootView;
    this.statusImproveVideo = statusImproveVideo;
    this.llVideo = llVideo;
    this.rvVideo = rvVideo;
    this.llComplete = llComplete;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBehaviourImproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBehaviourImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the value handed to bind is the layout root;
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.fragment_behaviour_improve, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, and the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBehaviourImproveBinding bind(@NonNull View rootView) {
    // After a break, holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.status_improve_video;
      StatusLayout statusImproveVideo = ViewBindings.findChildViewById(rootView, id);
      if (statusImproveVideo == null) {
        break missingId;
      }

      id = R.id.ll_video;
      // Searches the descendants of rootView; a match that is not a LinearLayout throws
      // ClassCastException at this assignment.
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentBehaviourImproveBinding((ConstraintLayout) rootView, statusImproveVideo, llVideo, rvVideo, llComplete, btnBack, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ll_complete is missing, the first three lookups succeed, id is R.id.ll_complete,
    // and btn_back and btn_next are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
