/*
 * Binds activity_core_course_video_test, a FrameLayout-rooted screen holding a PlayerView, an
 * options RecyclerView, four AppCompatTextViews, an AppCompatImageView and two FrameLayouts. bind
 * resolves these nine children one after another, stops at the first absent one and throws with
 * its resource name. Only when all nine are found does it call the private constructor. Callers of
 * either inflate overload therefore get fully populated fields or an exception, never a partly
 * filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.PlayerView;

@SuppressWarnings("all")
public final class ActivityCoreCourseVideoTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view carrying btn_submit must be that class or a subclass.
   * findChildViewById returns a generic type, so a mismatch surfaces as ClassCastException at the
   * assignment in bind, not as the missing-view error.
   */
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTips;

  @NonNull
  public final AppCompatImageView ivSign;

  /**
   * PlayerView comes from the app's own widget package; the binding only holds the reference and
   * does no setup on it.
   */
  @NonNull
  public final PlayerView pvVideoPlayView;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityCoreCourseVideoTestBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTips, @NonNull AppCompatImageView ivSign,
      @NonNull PlayerView pvVideoPlayView, @NonNull RecyclerView rvOption,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvQuestionTitle,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flContainer = flContainer;
    this.flTips = flTips;
    this.ivSign = ivSign;
    this.pvVideoPlayView = pvVideoPlayView;
    this.rvOption = rvOption;
    this.tvExplain = tvExplain;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_course_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseVideoTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Worked case: if btn_submit and fl_container are found but fl_tips is not, id equals
    // R.id.fl_tips at the break. getResourceName turns it into a name of the form
    // package:id/fl_tips, and the message becomes "Missing required view with ID: " followed by
    // that name.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_tips;
      FrameLayout flTips = ViewBindings.findChildViewById(rootView, id);
      if (flTips == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.pv_video_play_view;
      PlayerView pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (pvVideoPlayView == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      AppCompatTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All nine references are non-null at this point. The root is cast to FrameLayout, which
      // throws ClassCastException if the layout's root is another type.
      return new ActivityCoreCourseVideoTestBinding((FrameLayout) rootView, btnSubmit, flContainer,
          flTips, ivSign, pvVideoPlayView, rvOption, tvExplain, tvQuestionTitle, tvTips);
    }
    // Reached only through a break, so id always holds the view that was just found missing, never
    // a value from an earlier successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
