/*
 * Binds the activity_rank layout to 24 typed child references plus its ConstraintLayout root:
 * image views, a list, a StatusLayout, a TopIndicatorView and many text views. Callers get an
 * instance through either inflate overload or directly through bind. The constructor is private,
 * so the only route to an instance is a bind call in which every lookup succeeded. bind checks the
 * children one by one in a fixed order and throws for the first id it cannot find, so when several
 * are missing only the earliest in that order is reported.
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

import com.solrino.coach.widget.TopIndicatorView;
import com.solrino.coach.widget.status.StatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; distinct from the child containers such as rankBg and
   * rankStatus.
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
  public final RoundedImageView ivRankHeader;

  @NonNull
  public final LinearLayout rankBg;

  /**
   * Only the reference is held; this binding attaches no listener to the TopIndicatorView.
   */
  @NonNull
  public final TopIndicatorView rankFilter;

  /**
   * Found as a child of the root by its id, not used as the root itself.
   */
  @NonNull
  public final StatusLayout rankStatus;

  /**
   * No adapter or layout manager is set by this class; the binding only stores the reference.
   */
  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final AppCompatTextView tvDistance1;

  @NonNull
  public final AppCompatTextView tvDistance2;

  @NonNull
  public final AppCompatTextView tvDistance3;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvRank1;

  @NonNull
  public final AppCompatTextView tvRank2;

  @NonNull
  public final AppCompatTextView tvRank3;

  @NonNull
  public final AppCompatTextView tvRankDistance;

  @NonNull
  public final AppCompatTextView tvRankName;

  @NonNull
  public final AppCompatTextView tvRankNameTag;

  @NonNull
  public final AppCompatTextView tvRankScore;

  @NonNull
  public final AppCompatTextView tvScore1;

  @NonNull
  public final AppCompatTextView tvScore2;

  @NonNull
  public final AppCompatTextView tvScore3;

  /**
   * Takes the root and then the 24 children in the same order bind finds them, and only stores the
   * references.
   */
  private ActivityRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRuler, @NonNull LinearLayout flBack,
      @NonNull RoundedImageView ivRank1, @NonNull RoundedImageView ivRank2,
      @NonNull RoundedImageView ivRank3, @NonNull RoundedImageView ivRankHeader,
      @NonNull LinearLayout rankBg, @NonNull TopIndicatorView rankFilter,
      @NonNull StatusLayout rankStatus, @NonNull RecyclerView rvRank,
      @NonNull AppCompatTextView tvDistance1, @NonNull AppCompatTextView tvDistance2,
      @NonNull AppCompatTextView tvDistance3, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvRank1, @NonNull AppCompatTextView tvRank2,
      @NonNull AppCompatTextView tvRank3, @NonNull AppCompatTextView tvRankDistance,
      @NonNull AppCompatTextView tvRankName, @NonNull AppCompatTextView tvRankNameTag,
      @NonNull AppCompatTextView tvRankScore, @NonNull AppCompatTextView tvScore1,
      @NonNull AppCompatTextView tvScore2, @NonNull AppCompatTextView tvScore3) {
    this.rootView = rootView;
    this.btnRuler = btnRuler;
    this.flBack = flBack;
    this.ivRank1 = ivRank1;
    this.ivRank2 = ivRank2;
    this.ivRank3 = ivRank3;
    this.ivRankHeader = ivRankHeader;
    this.rankBg = rankBg;
    this.rankFilter = rankFilter;
    this.rankStatus = rankStatus;
    this.rvRank = rvRank;
    this.tvDistance1 = tvDistance1;
    this.tvDistance2 = tvDistance2;
    this.tvDistance3 = tvDistance3;
    this.tvRank = tvRank;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
    this.tvRankDistance = tvRankDistance;
    this.tvRankName = tvRankName;
    this.tvRankNameTag = tvRankNameTag;
    this.tvRankScore = tvRankScore;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScore3 = tvScore3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not a child, so passing it to setContentView shows the
    // whole layout.
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching follows as a separate step, and
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so the same missing-view checks apply.
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id that was not found.
      id = R.id.btn_ruler;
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

      id = R.id.iv_rank_3;
      RoundedImageView ivRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank3 == null) {
        break missingId;
      }

      id = R.id.iv_rank_header;
      RoundedImageView ivRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeader == null) {
        break missingId;
      }

      id = R.id.rank_bg;
      LinearLayout rankBg = ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }

      // rank_filter is checked before rank_status and rv_rank, so if the layout lacks all three,
      // only rank_filter appears in the message.
      id = R.id.rank_filter;
      TopIndicatorView rankFilter = ViewBindings.findChildViewById(rootView, id);
      if (rankFilter == null) {
        break missingId;
      }

      id = R.id.rank_status;
      StatusLayout rankStatus = ViewBindings.findChildViewById(rootView, id);
      if (rankStatus == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      // The result is cast to the declared variable type, so a view with this id but a different
      // class fails with ClassCastException rather than the missing-view exception.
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

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // If tv_rank_1 and tv_score_1 were both absent, the break happens here first and the message
      // names tv_rank_1; the tv_score_1 lookup is never reached.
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

      // Reached only when all 24 lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRankBinding((ConstraintLayout) rootView, btnRuler, flBack, ivRank1,
          ivRank2, ivRank3, ivRankHeader, rankBg, rankFilter, rankStatus, rvRank, tvDistance1,
          tvDistance2, tvDistance3, tvRank, tvRank1, tvRank2, tvRank3, tvRankDistance, tvRankName,
          tvRankNameTag, tvRankScore, tvScore1, tvScore2, tvScore3);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
