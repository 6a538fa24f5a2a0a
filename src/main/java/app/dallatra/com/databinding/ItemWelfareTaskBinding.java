/*
 * Wraps the item_welfare_task layout, whose root must be a ConstraintLayout, and holds typed
 * references to ten of its descendant views. They are the action and reward labels, a divider, the
 * invite and content containers, the icon and coin images, the reward badge frame, and the title
 * and description texts. Both inflate overloads build the tree and pass it to bind. Bind resolves
 * every child in a fixed order and builds the instance only after all ten are found, and it also
 * accepts a tree inflated by other code.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemWelfareTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnReward;

  /**
   * Typed only as View, so callers can change its visibility or layout but get no widget-specific
   * methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout invitePeople;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout rewardBadge;

  @NonNull
  public final ImageView rewardCoin;

  @NonNull
  public final LinearLayout taskContent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemWelfareTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build the root's layout
    // params from it, and attaching is then done explicitly. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_welfare_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareTaskBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error below.
    int id;
    // Lookups run from btn_action down to tv_title, so when several ids are absent the error names
    // the first one. For example, if btn_reward and tv_title are both missing, it reports
    // btn_reward.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      TextView btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.invite_people;
      LinearLayout invitePeople = ViewBindings.findChildViewById(rootView, id);
      if (invitePeople == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.reward_badge;
      FrameLayout rewardBadge = ViewBindings.findChildViewById(rootView, id);
      if (rewardBadge == null) {
        break missingId;
      }

      id = R.id.reward_coin;
      ImageView rewardCoin = ViewBindings.findChildViewById(rootView, id);
      if (rewardCoin == null) {
        break missingId;
      }

      id = R.id.task_content;
      LinearLayout taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ten children were found.
      return new ItemWelfareTaskBinding((ConstraintLayout) rootView, btnAction, btnReward, divider,
          invitePeople, ivIcon, rewardBadge, rewardCoin, taskContent, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemWelfareTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
      @NonNull TextView btnReward, @NonNull View divider, @NonNull LinearLayout invitePeople,
      @NonNull ImageView ivIcon, @NonNull FrameLayout rewardBadge, @NonNull ImageView rewardCoin,
      @NonNull LinearLayout taskContent, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnReward = btnReward;
    this.divider = divider;
    this.invitePeople = invitePeople;
    this.ivIcon = ivIcon;
    this.rewardBadge = rewardBadge;
    this.rewardCoin = rewardCoin;
    this.taskContent = taskContent;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
