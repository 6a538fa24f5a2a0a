/*
 * Binds the item_home_score layout to typed view references. inflate builds the view tree from the
 * layout resource, may add it to a parent, and passes the root to bind. bind looks up 39
 * descendants by id and hands them, with the root, to the private constructor. If any lookup
 * returns null, bind stops and throws a NullPointerException naming the missing id, so a returned
 * binding has a non-null reference in every field. The fields are final and set once, so each
 * binding stays tied to the one view tree it was built from.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.HomeScoreProgressView;

public final class ItemHomeScoreBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, kept private and exposed only through getRoot; bind casts
   * it to LinearLayout, so this is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds the descendant that bind found under the matching id,
   * typed to the class the lookup was assigned to.
   */
  @NonNull
  public final AppCompatImageView appIntroLogo;

  @NonNull
  public final AppCompatImageView btnDriving;

  @NonNull
  public final AppCompatTextView btnOpen;

  @NonNull
  public final ConstraintLayout clAppIntro;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clModeRoot;

  @NonNull
  public final FrameLayout flIntroClose;

  /**
   * Typed as a custom view class, so the view declared with this id in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HomeScoreProgressView homeScore;

  @NonNull
  public final AppCompatImageView icAppIntroClose;

  /**
   * Typed as plain View, so any view class may carry this id without breaking the cast in bind.
   */
  @NonNull
  public final View ivAppLine;

  @NonNull
  public final AppCompatImageView ivHomeScoreLock;

  @NonNull
  public final AppCompatImageButton ivScoreTips;

  @NonNull
  public final LinearLayout llAdvanceRank;

  @NonNull
  public final LinearLayout llChangeScore;

  @NonNull
  public final LinearLayout llDrivingBg;

  @NonNull
  public final LinearLayout llHomeCount;

  @NonNull
  public final LinearLayout llHomeDistance;

  @NonNull
  public final LinearLayout llHomeTime;

  @NonNull
  public final LinearLayout llRank;

  /**
   * Typed as ConstraintLayout while its neighbours are LinearLayout; the layout must declare this
   * id on a ConstraintLayout, or bind throws a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout llScore;

  @NonNull
  public final LinearLayout llScoreContainer;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatTextView tvAdvanceRank;

  @NonNull
  public final AppCompatTextView tvAppIntroContent;

  @NonNull
  public final AppCompatTextView tvAppIntroTitle;

  @NonNull
  public final AppCompatTextView tvAppTitle;

  @NonNull
  public final AppCompatTextView tvBeyond;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDrivingStatus;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvModeDetail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreEmoji;

  @NonNull
  public final AppCompatTextView tvScoreStatus;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ItemHomeScoreBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView appIntroLogo,
      @NonNull AppCompatImageView btnDriving, @NonNull AppCompatTextView btnOpen,
      @NonNull ConstraintLayout clAppIntro, @NonNull ConstraintLayout clMode,
      @NonNull ConstraintLayout clModeRoot, @NonNull FrameLayout flIntroClose,
      @NonNull HomeScoreProgressView homeScore, @NonNull AppCompatImageView icAppIntroClose,
      @NonNull View ivAppLine, @NonNull AppCompatImageView ivHomeScoreLock,
      @NonNull AppCompatImageButton ivScoreTips, @NonNull LinearLayout llAdvanceRank,
      @NonNull LinearLayout llChangeScore, @NonNull LinearLayout llDrivingBg,
      @NonNull LinearLayout llHomeCount, @NonNull LinearLayout llHomeDistance,
      @NonNull LinearLayout llHomeTime, @NonNull LinearLayout llRank,
      @NonNull ConstraintLayout llScore, @NonNull LinearLayout llScoreContainer,
      @NonNull LinearLayout llStatus, @NonNull AppCompatTextView tvAdvanceRank,
      @NonNull AppCompatTextView tvAppIntroContent, @NonNull AppCompatTextView tvAppIntroTitle,
      @NonNull AppCompatTextView tvAppTitle, @NonNull AppCompatTextView tvBeyond,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDrivingStatus, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvModeDetail, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScoreEmoji, @NonNull AppCompatTextView tvScoreStatus,
      @NonNull AppCompatTextView tvSetting, @NonNull AppCompatTextView tvTime) {
    // Stores the references as given; no view is looked up or created here.
    this.rootView = rootView;
    this.appIntroLogo = appIntroLogo;
    this.btnDriving = btnDriving;
    this.btnOpen = btnOpen;
    this.clAppIntro = clAppIntro;
    this.clMode = clMode;
    this.clModeRoot = clModeRoot;
    this.flIntroClose = flIntroClose;
    this.homeScore = homeScore;
    this.icAppIntroClose = icAppIntroClose;
    this.ivAppLine = ivAppLine;
    this.ivHomeScoreLock = ivHomeScoreLock;
    this.ivScoreTips = ivScoreTips;
    this.llAdvanceRank = llAdvanceRank;
    this.llChangeScore = llChangeScore;
    this.llDrivingBg = llDrivingBg;
    this.llHomeCount = llHomeCount;
    this.llHomeDistance = llHomeDistance;
    this.llHomeTime = llHomeTime;
    this.llRank = llRank;
    this.llScore = llScore;
    this.llScoreContainer = llScoreContainer;
    this.llStatus = llStatus;
    this.tvAdvanceRank = tvAdvanceRank;
    this.tvAppIntroContent = tvAppIntroContent;
    this.tvAppIntroTitle = tvAppIntroTitle;
    this.tvAppTitle = tvAppTitle;
    this.tvBeyond = tvBeyond;
    this.tvCount = tvCount;
    this.tvDistance = tvDistance;
    this.tvDrivingStatus = tvDrivingStatus;
    this.tvMode = tvMode;
    this.tvModeDetail = tvModeDetail;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreEmoji = tvScoreEmoji;
    this.tvScoreStatus = tvScoreStatus;
    this.tvSetting = tvSetting;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, so views attached through it remain the ones the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static ItemHomeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: the parent is used only to build layout params for the root, and
    // attaching is done by hand below so that bind still receives the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_home_score, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, for example one produced elsewhere from the same layout, and
   * fails fast rather than returning a partly filled binding.
   */
  @NonNull
  public static ItemHomeScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All 39 lookups sit inside this labeled block; any null breaks out to the throw after it, and
    // only a complete set reaches the return inside the block.
    missingId: {
      // id is set before each lookup, so after a break it holds the first id that was not found,
      // in the order checked here; later ids are never tried.
      id = R.id.app_intro_logo;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      AppCompatImageView appIntroLogo = ViewBindings.findChildViewById(rootView, id);
      if (appIntroLogo == null) {
        break missingId;
      }

      id = R.id.btn_driving;
      AppCompatImageView btnDriving = ViewBindings.findChildViewById(rootView, id);
      if (btnDriving == null) {
        break missingId;
      }

      id = R.id.btn_open;
      AppCompatTextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.cl_app_intro;
      ConstraintLayout clAppIntro = ViewBindings.findChildViewById(rootView, id);
      if (clAppIntro == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_mode_root;
      ConstraintLayout clModeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clModeRoot == null) {
        break missingId;
      }

      id = R.id.fl_intro_close;
      FrameLayout flIntroClose = ViewBindings.findChildViewById(rootView, id);
      if (flIntroClose == null) {
        break missingId;
      }

      id = R.id.home_score;
      HomeScoreProgressView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.ic_app_intro_close;
      AppCompatImageView icAppIntroClose = ViewBindings.findChildViewById(rootView, id);
      if (icAppIntroClose == null) {
        break missingId;
      }

      id = R.id.iv_app_line;
      // The lookup is assigned to a View, so no cast can fail for this id; only its absence stops
      // bind.
      View ivAppLine = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLine == null) {
        break missingId;
      }

      id = R.id.iv_home_score_lock;
      AppCompatImageView ivHomeScoreLock = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeScoreLock == null) {
        break missingId;
      }

      id = R.id.iv_score_tips;
      AppCompatImageButton ivScoreTips = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreTips == null) {
        break missingId;
      }

      id = R.id.ll_advance_rank;
      LinearLayout llAdvanceRank = ViewBindings.findChildViewById(rootView, id);
      if (llAdvanceRank == null) {
        break missingId;
      }

      id = R.id.ll_change_score;
      LinearLayout llChangeScore = ViewBindings.findChildViewById(rootView, id);
      if (llChangeScore == null) {
        break missingId;
      }

      id = R.id.ll_driving_bg;
      LinearLayout llDrivingBg = ViewBindings.findChildViewById(rootView, id);
      if (llDrivingBg == null) {
        break missingId;
      }

      id = R.id.ll_home_count;
      LinearLayout llHomeCount = ViewBindings.findChildViewById(rootView, id);
      if (llHomeCount == null) {
        break missingId;
      }

      id = R.id.ll_home_distance;
      LinearLayout llHomeDistance = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDistance == null) {
        break missingId;
      }

      id = R.id.ll_home_time;
      LinearLayout llHomeTime = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTime == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_score;
      // The lookup result is cast to ConstraintLayout at this assignment, so a view of another
      // class under this id throws a ClassCastException here, not the missing-view exception
      // below.
      ConstraintLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_score_container;
      LinearLayout llScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScoreContainer == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_advance_rank;
      AppCompatTextView tvAdvanceRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceRank == null) {
        break missingId;
      }

      id = R.id.tv_app_intro_content;
      AppCompatTextView tvAppIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIntroContent == null) {
        break missingId;
      }

      id = R.id.tv_app_intro_title;
      AppCompatTextView tvAppIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_title;
      AppCompatTextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      id = R.id.tv_beyond;
      AppCompatTextView tvBeyond = ViewBindings.findChildViewById(rootView, id);
      if (tvBeyond == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_driving_status;
      AppCompatTextView tvDrivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingStatus == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_detail;
      AppCompatTextView tvModeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_emoji;
      AppCompatTextView tvScoreEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreEmoji == null) {
        break missingId;
      }

      id = R.id.tv_score_status;
      AppCompatTextView tvScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 39 ids were found.
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a wrong root class
      // shows up as a ClassCastException, while a missing child shows up first as the exception
      // below.
      return new ItemHomeScoreBinding((LinearLayout) rootView, appIntroLogo, btnDriving, btnOpen,
          clAppIntro, clMode, clModeRoot, flIntroClose, homeScore, icAppIntroClose, ivAppLine,
          ivHomeScoreLock, ivScoreTips, llAdvanceRank, llChangeScore, llDrivingBg, llHomeCount,
          llHomeDistance, llHomeTime, llRank, llScore, llScoreContainer, llStatus, tvAdvanceRank,
          tvAppIntroContent, tvAppIntroTitle, tvAppTitle, tvBeyond, tvCount, tvDistance,
          tvDrivingStatus, tvMode, tvModeDetail, tvName, tvRank, tvScore, tvScoreEmoji,
          tvScoreStatus, tvSetting, tvTime);
    }
    // Reached only by a break; getResourceName turns the saved id into its full name, of the form
    // package:id/entry, for example package:id/tv_mode if tv_mode was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends in this exception, whose message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
