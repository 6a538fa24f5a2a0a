/*
 * Wraps the activity_traffic_test layout with the same nine view fields, types and ids as
 * ActivityTrafficRulersTestBinding; only the inflated layout differs. Both inflate overloads lead
 * to bind. bind checks the nine ids in order, builds the binding only when every view exists, and
 * otherwise throws a NullPointerException naming the first id it could not find.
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

public final class ActivityTrafficTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final AppCompatImageView ivIncorrect;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Typed as RecyclerViewPager, so a view carrying rv_pager's id but of another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RecyclerViewPager rvPager;

  @NonNull
  public final AppCompatTextView tvCorrect;

  @NonNull
  public final AppCompatTextView tvIncorrect;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final FrameLayout viewLine;

  /**
   * Reachable only through bind, which guarantees that none of the ten arguments is null.
   */
  private ActivityTrafficTestBinding(@NonNull ConstraintLayout rootView,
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
    // This is the view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTrafficTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which is what bind must
    // receive. With true it would return the parent.
    View root = inflater.inflate(R.layout.activity_traffic_test, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here. The view is attached before
      // bind validates it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it identifies the missing view. With
    // cl_answer and cl_card present but iv_incorrect absent, the reported id is R.id.iv_incorrect.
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

      // Runs only when all nine views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityTrafficTestBinding((ConstraintLayout) rootView, clAnswer, clCard,
          ivIncorrect, ivRight, rvPager, tvCorrect, tvIncorrect, tvNum, viewLine);
    }
    // The "package:type/entry" name is used instead of the raw integer, so the message reads like
    // "...:id/iv_incorrect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
