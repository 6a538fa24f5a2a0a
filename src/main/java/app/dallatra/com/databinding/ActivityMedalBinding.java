/*
 * Holds the views of a medal screen whose root is a StatusLayout: two LinearLayouts, an image, a
 * RecyclerView and two text views. inflate inflates R.layout.activity_medal and passes the root to
 * bind. bind finds each child by id and throws on the first one that is absent. The root is stored
 * twice: as the private rootView returned by getRoot, and as the public medalStatus field.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;

public final class ActivityMedalBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same object as medalStatus.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final StatusLayout medalStatus;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * rootView and medalStatus arrive as the same object, so any state changed through one is seen
   * through the other.
   */
  private ActivityMedalBinding(@NonNull StatusLayout rootView, @NonNull LinearLayout flBack,
      @NonNull AppCompatImageView ivMedal, @NonNull LinearLayout llMedal,
      @NonNull StatusLayout medalStatus, @NonNull RecyclerView rvMedal,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivMedal = ivMedal;
    this.llMedal = llMedal;
    this.medalStatus = medalStatus;
    this.rvMedal = rvMedal;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_back;
      // Only descendants of rootView are searched, so a null result means no child has this id. A
      // child of another type fails the assignment with ClassCastException.
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so it can never be reported missing. The cast
      // throws ClassCastException if the layout root is not a StatusLayout, before the remaining
      // lookups run.
      StatusLayout medalStatus = (StatusLayout) rootView;

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This cast repeats the earlier one, so it cannot fail once medalStatus has been assigned.
      return new ActivityMedalBinding((StatusLayout) rootView, flBack, ivMedal, llMedal,
          medalStatus, rvMedal, tvName, tvTips);
    }
    // Reports only the first missing id, in the order fl_back, iv_medal, ll_medal, rv_medal,
    // tv_name, tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
