/*
 * Holds typed references for the item_home_rank layout: two ConstraintLayout containers, a rank
 * image, a rank text and a score title inside a FrameLayout root. The root is not kept as a
 * separate named field and is reached only through getRoot. bind resolves all five children by id
 * and throws on the first one that is absent. The inflate overloads create the tree and delegate
 * to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemHomeRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNormalRank;

  @NonNull
  public final ConstraintLayout clSmartRank;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  private ItemHomeRankBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNormalRank, @NonNull ConstraintLayout clSmartRank,
      @NonNull AppCompatImageView ivRank, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvScoreTitle) {
    this.rootView = rootView;
    this.clNormalRank = clNormalRank;
    this.clSmartRank = clSmartRank;
    this.ivRank = ivRank;
    this.tvRank = tvRank;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root FrameLayout's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView by hand keeps the return value the item root; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order cl_normal_rank, cl_smart_rank, iv_rank, tv_rank, tv_score_title,
    // and the first null stops the chain with its id reported; with only iv_rank missing, both
    // containers are found, then the break leaves id at iv_rank and the message names it.
    missingId: {
      id = R.id.cl_normal_rank;
      ConstraintLayout clNormalRank = ViewBindings.findChildViewById(rootView, id);
      if (clNormalRank == null) {
        break missingId;
      }

      id = R.id.cl_smart_rank;
      ConstraintLayout clSmartRank = ViewBindings.findChildViewById(rootView, id);
      if (clSmartRank == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded; a root that is not a
      // FrameLayout throws ClassCastException.
      return new ItemHomeRankBinding((FrameLayout) rootView, clNormalRank, clSmartRank, ivRank,
          tvRank, tvScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
