/*
 * Binds the activity_traffic_error_test layout, handing callers nine typed child views: two
 * ConstraintLayouts, two AppCompatImageViews, a RecyclerViewPager, three AppCompatTextViews and a
 * FrameLayout. Both inflate overloads end in bind, which finds the nine ids one after another
 * beneath a ConstraintLayout root. The holder is built only after every lookup succeeds. Otherwise
 * the first missing id, in the order checked, is reported by resource name in a
 * NullPointerException.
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

import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager;

public final class ActivityTrafficErrorTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the root's type, but it is a separate child found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final AppCompatImageView ivIncorrect;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RecyclerViewPager rvPager;

  @NonNull
  public final AppCompatTextView tvCorrect;

  @NonNull
  public final AppCompatTextView tvIncorrect;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Typed as FrameLayout, so the view_line view in the layout must be a FrameLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout viewLine;

  private ActivityTrafficErrorTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull ConstraintLayout clCard,
      @NonNull AppCompatImageView ivIncorrect, @NonNull AppCompatImageView ivRight,
      @NonNull RecyclerViewPager rvPager, @NonNull AppCompatTextView tvCorrect,
      @NonNull AppCompatTextView tvIncorrect, @NonNull AppCompatTextView tvNum,
      @NonNull FrameLayout viewLine) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.clCard = clCard;
    this.ivIncorrect = ivIncorrect;
    this.ivRight = ivRight;
    this.rvPager = rvPager;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvNum = tvNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficErrorTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets its params from the XML only and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficErrorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attach is false. addView below then attaches the
    // view by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic_error_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficErrorTestBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id kept for the error message.
    int id;
    // Each step sets id before searching, so after a break id names exactly the child that failed.
    // For example, with cl_answer through rv_pager present and tv_correct absent, the fifth lookup
    // succeeds, the sixth breaks, and the message names tv_correct.
    missingId: {
      id = R.id.cl_answer;
      ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_incorrect;
      AppCompatImageView ivIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivIncorrect == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_pager;
      RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      AppCompatTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_incorrect;
      AppCompatTextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      FrameLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast here, so a layout root of another type throws ClassCastException even
      // after all nine children were found.
      return new ActivityTrafficErrorTestBinding((ConstraintLayout) rootView, clAnswer, clCard,
          ivIncorrect, ivRight, rvPager, tvCorrect, tvIncorrect, tvNum, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
