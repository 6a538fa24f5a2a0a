/*
 * Holds typed references to the views of the activity_welfare_tasks layout, whose root is a
 * LinearLayout. An instance comes either from inflate, which inflates the layout and hands its
 * root to bind, or from calling bind directly on a root that is already inflated. bind looks up
 * fourteen child ids in a fixed order. If every one is found it builds the binding; otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityWelfareTasksBinding implements ViewBinding {
  /**
   * Stays private and is reached only through getRoot; it is the same view that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnMall;

  @NonNull
  public final TextView btnPointsDetail;

  @NonNull
  public final TextView btnRules;

  @NonNull
  public final LinearLayout headerActions;

  @NonNull
  public final LinearLayout pointsGroup;

  @NonNull
  public final LinearLayout taskList;

  @NonNull
  public final LinearLayout taskLoading;

  @NonNull
  public final TextView taskLoadingText;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView taskRetry;

  @NonNull
  public final View taskTopInset;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsLabel;

  /**
   * Private, so bind is the only way to create an instance. bind calls this only after every
   * lookup has returned non-null, which is what the NonNull marks on the fields rely on.
   */
  private ActivityWelfareTasksBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnMall, @NonNull TextView btnPointsDetail, @NonNull TextView btnRules,
      @NonNull LinearLayout headerActions, @NonNull LinearLayout pointsGroup,
      @NonNull LinearLayout taskList, @NonNull LinearLayout taskLoading,
      @NonNull TextView taskLoadingText, @NonNull ProgressBar taskProgress,
      @NonNull TextView taskRetry, @NonNull View taskTopInset, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsLabel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMall = btnMall;
    this.btnPointsDetail = btnPointsDetail;
    this.btnRules = btnRules;
    this.headerActions = headerActions;
    this.pointsGroup = pointsGroup;
    this.taskList = taskList;
    this.taskLoading = taskLoading;
    this.taskLoadingText = taskLoadingText;
    this.taskProgress = taskProgress;
    this.taskRetry = taskRetry;
    this.taskTopInset = taskTopInset;
    this.tvPoints = tvPoints;
    this.tvPointsLabel = tvPointsLabel;
  }

  /**
   * Returns the narrowed LinearLayout type rather than View, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent: it passes a null parent and false, so the root gets no
   * parent layout params and is not added anywhere.
   */
  @NonNull
  public static ActivityWelfareTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfareTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and a given parent only supplies
    // layout params for the root's layout attributes. Attaching is done separately below so that
    // bind always receives the layout's own root and not the parent, which inflate would return if
    // it attached the view itself.
    View root = inflater.inflate(R.layout.activity_welfare_tasks, parent, false);
    // With attachToParent true the parent must be non-null, because addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfareTasksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing only the
    // first is reported. For example, if both btn_mall and tv_points are absent, id still holds
    // R.id.btn_mall when the block is left.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mall;
      TextView btnMall = ViewBindings.findChildViewById(rootView, id);
      if (btnMall == null) {
        break missingId;
      }

      id = R.id.btn_points_detail;
      TextView btnPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPointsDetail == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.header_actions;
      LinearLayout headerActions = ViewBindings.findChildViewById(rootView, id);
      if (headerActions == null) {
        break missingId;
      }

      id = R.id.points_group;
      LinearLayout pointsGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointsGroup == null) {
        break missingId;
      }

      id = R.id.task_list;
      LinearLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.task_loading;
      LinearLayout taskLoading = ViewBindings.findChildViewById(rootView, id);
      if (taskLoading == null) {
        break missingId;
      }

      id = R.id.task_loading_text;
      TextView taskLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (taskLoadingText == null) {
        break missingId;
      }

      id = R.id.task_progress;
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.task_retry;
      TextView taskRetry = ViewBindings.findChildViewById(rootView, id);
      if (taskRetry == null) {
        break missingId;
      }

      id = R.id.task_top_inset;
      // Looked up as a plain View, so a widget of any type carrying this id passes the check.
      View taskTopInset = ViewBindings.findChildViewById(rootView, id);
      if (taskTopInset == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_label;
      TextView tvPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the root passed in is a
      // LinearLayout; any other root type fails here with a ClassCastException instead of the
      // missing-view error.
      return new ActivityWelfareTasksBinding((LinearLayout) rootView, btnBack, btnMall,
          btnPointsDetail, btnRules, headerActions, pointsGroup, taskList, taskLoading,
          taskLoadingText, taskProgress, taskRetry, taskTopInset, tvPoints, tvPointsLabel);
    }
    // getResourceName gives the full name, so a missing btn_back is reported as something like
    // "app.dallatra.com:id/btn_back" rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
