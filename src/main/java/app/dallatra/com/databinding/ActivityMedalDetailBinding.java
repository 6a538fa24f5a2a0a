/*
 * Binds a medal-detail layout rooted at a FrameLayout to an image view and two text views. inflate
 * inflates R.layout.activity_medal_detail and calls bind. bind casts the root, looks up the three
 * children by id, and either returns the binding or throws an exception naming the first id it
 * does not find.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityMedalDetailBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is the same FrameLayout as flMedalRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMedalRoot;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvMedal;

  /**
   * flMedalRoot and rootView are the same FrameLayout, passed twice from bind.
   */
  private ActivityMedalDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMedalRoot, @NonNull AppCompatImageView ivMedal,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvMedal) {
    this.rootView = rootView;
    this.flMedalRoot = flMedalRoot;
    this.ivMedal = ivMedal;
    this.tvExplain = tvExplain;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. A true attach flag needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before id is first assigned. This still compiles, because the exit path is
      // reached only by break and every break follows an assignment to id. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout flMedalRoot = (FrameLayout) rootView;

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      return new ActivityMedalDetailBinding((FrameLayout) rootView, flMedalRoot, ivMedal, tvExplain,
          tvMedal);
    }
    // For example, when iv_medal is found but tv_explain is not, the block exits at the second
    // check and the message names tv_explain. tv_medal is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
