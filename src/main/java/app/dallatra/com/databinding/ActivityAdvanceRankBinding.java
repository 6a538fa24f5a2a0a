/*
 * Binds the views of the activity_advance_rank layout to typed final fields, with the
 * ConstraintLayout root kept privately for getRoot. Both inflate overloads end in bind, which
 * resolves seventeen child ids one after another. The first id that is absent aborts the whole
 * binding with a NullPointerException carrying its resource name, and only a complete set reaches
 * the private constructor. The three numbered groups of image and text views are separate fields
 * looked up one by one, not an array, so each has its own id and its own failure message.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAdvanceRankBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout by the cast in bind; a layout whose root is another class passes every
   * lookup and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRuler;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final RoundedImageView ivRank1;

  @NonNull
  public final RoundedImageView ivRank2;

  @NonNull
  public final RoundedImageView ivRank3;

  @NonNull
  public final LinearLayout rankBg;

  @NonNull
  public final StatusLayout rankStatus;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final AppCompatTextView tvDistance1;

  @NonNull
  public final AppCompatTextView tvDistance2;

  @NonNull
  public final AppCompatTextView tvDistance3;

  @NonNull
  public final AppCompatTextView tvRank1;

  @NonNull
  public final AppCompatTextView tvRank2;

  @NonNull
  public final AppCompatTextView tvRank3;

  @NonNull
  public final AppCompatTextView tvScore1;

  @NonNull
  public final AppCompatTextView tvScore2;

  @NonNull
  public final AppCompatTextView tvScore3;

  /**
   * Takes every view already found by bind; being private, it cannot be called with a partial set.
   */
  private ActivityAdvanceRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRuler, @NonNull LinearLayout flBack,
      @NonNull RoundedImageView ivRank1, @NonNull RoundedImageView ivRank2,
      @NonNull RoundedImageView ivRank3, @NonNull LinearLayout rankBg,
      @NonNull StatusLayout rankStatus, @NonNull RecyclerView rvRank,
      @NonNull AppCompatTextView tvDistance1, @NonNull AppCompatTextView tvDistance2,
      @NonNull AppCompatTextView tvDistance3, @NonNull AppCompatTextView tvRank1,
      @NonNull AppCompatTextView tvRank2, @NonNull AppCompatTextView tvRank3,
      @NonNull AppCompatTextView tvScore1, @NonNull AppCompatTextView tvScore2,
      @NonNull AppCompatTextView tvScore3) {
    this.rootView = rootView;
    this.btnRuler = btnRuler;
    this.flBack = flBack;
    this.ivRank1 = ivRank1;
    this.ivRank2 = ivRank2;
    this.ivRank3 = ivRank3;
    this.rankBg = rankBg;
    this.rankStatus = rankStatus;
    this.rvRank = rvRank;
    this.tvDistance1 = tvDistance1;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvanceRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvanceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind searches; with true the
    // inflater would return parent, though parent is still used here for the root's layout params.
    View root = inflater.inflate(R.layout.activity_advance_rank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvanceRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_ruler;
      // findChildViewById searches the views under rootView, and the order of these checks decides
      // which id is reported when several are missing; with rv_rank and tv_score_3 both absent,
      // rv_rank, the eighth check, is the one named.
      AppCompatTextView btnRuler = ViewBindings.findChildViewById(rootView, id);
      if (btnRuler == null) {
        break missingId;
      }

      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_rank_1;
      RoundedImageView ivRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1 == null) {
        break missingId;
      }

      id = R.id.iv_rank_2;
      RoundedImageView ivRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank2 == null) {
        break missingId;
      }

      // If the layout had only two of each numbered view, binding would stop here at iv_rank_3,
      // before any distance, rank or score view is checked.
      id = R.id.iv_rank_3;
      RoundedImageView ivRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank3 == null) {
        break missingId;
      }

      id = R.id.rank_bg;
      LinearLayout rankBg = ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }

      id = R.id.rank_status;
      // A view with this id but of a class other than StatusLayout throws ClassCastException at
      // this assignment instead of taking the missing-id path.
      StatusLayout rankStatus = ViewBindings.findChildViewById(rootView, id);
      if (rankStatus == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tv_distance_1;
      AppCompatTextView tvDistance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance1 == null) {
        break missingId;
      }

      id = R.id.tv_distance_2;
      AppCompatTextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_distance_3;
      AppCompatTextView tvDistance3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance3 == null) {
        break missingId;
      }

      id = R.id.tv_rank_1;
      AppCompatTextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_2;
      AppCompatTextView tvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_3;
      AppCompatTextView tvRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3 == null) {
        break missingId;
      }

      id = R.id.tv_score_1;
      AppCompatTextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score_2;
      AppCompatTextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_score_3;
      AppCompatTextView tvScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore3 == null) {
        break missingId;
      }

      // All seventeen views were found by this point, so the only remaining way to fail is the
      // ConstraintLayout cast.
      return new ActivityAdvanceRankBinding((ConstraintLayout) rootView, btnRuler, flBack, ivRank1,
          ivRank2, ivRank3, rankBg, rankStatus, rvRank, tvDistance1, tvDistance2, tvDistance3,
          tvRank1, tvRank2, tvRank3, tvScore1, tvScore2, tvScore3);
    }
    // Turns the numeric id into its "package:id/entry" name, for example
    // "app.dallatra.com:id/rv_rank", so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException for an unknown id rather than returning
    // null, so concat is not given null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
