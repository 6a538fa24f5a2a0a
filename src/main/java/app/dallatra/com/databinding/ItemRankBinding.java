/*
 * Binds the item_rank layout, whose root is a FrameLayout, to eight typed child views. inflate
 * loads the layout and passes its root to bind. bind searches for each child by ID in a fixed
 * order, and only when all eight are found does it cast the root and build the holder. A missing
 * child ends binding with a NullPointerException that names its ID.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRankBg;

  /**
   * This field is typed as RoundedImageView from the com.makeramen library. The view at
   * iv_rank_header must be of that type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivRankHeader;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvRankDistance;

  @NonNull
  public final AppCompatTextView tvRankName;

  @NonNull
  public final AppCompatTextView tvRankNameTag;

  @NonNull
  public final AppCompatTextView tvRankScore;

  /**
   * This field is declared only as View, so callers must cast it to reach any subtype methods.
   */
  @NonNull
  public final View viewRank;

  private ItemRankBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRankBg,
      @NonNull RoundedImageView ivRankHeader, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvRankDistance, @NonNull AppCompatTextView tvRankName,
      @NonNull AppCompatTextView tvRankNameTag, @NonNull AppCompatTextView tvRankScore,
      @NonNull View viewRank) {
    this.rootView = rootView;
    this.clRankBg = clRankBg;
    this.ivRankHeader = ivRankHeader;
    this.tvRank = tvRank;
    this.tvRankDistance = tvRankDistance;
    this.tvRankName = tvRankName;
    this.tvRankNameTag = tvRankNameTag;
    this.tvRankScore = tvRankScore;
    this.viewRank = viewRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching happens only through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this labeled block, and id keeps the last value
    // assigned, which is the ID that failed.
    missingId: {
      id = R.id.cl_rank_bg;
      // findChildViewById searches within the root's children, so these IDs never match the root
      // view itself.
      ConstraintLayout clRankBg = ViewBindings.findChildViewById(rootView, id);
      if (clRankBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_header;
      RoundedImageView ivRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeader == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_distance;
      AppCompatTextView tvRankDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDistance == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      AppCompatTextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_tag;
      AppCompatTextView tvRankNameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNameTag == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      AppCompatTextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      id = R.id.view_rank;
      View viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ItemRankBinding((FrameLayout) rootView, clRankBg, ivRankHeader, tvRank,
          tvRankDistance, tvRankName, tvRankNameTag, tvRankScore, viewRank);
    }
    // For example, if only view_rank is missing, the seven earlier checks pass, id equals
    // R.id.view_rank, and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
