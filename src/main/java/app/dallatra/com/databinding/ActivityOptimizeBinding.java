/*
 * Binds R.layout.activity_optimize, which holds an ImageView, three step TextViews and a
 * btnProcess TextView under a ConstraintLayout root. inflate creates the tree and bind finds the
 * five views in alphabetical id order, passing them to the private constructor. The holder keeps
 * only final references into that tree.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Holds the 5 views of R.layout.activity_optimize under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityOptimizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnProcess;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepContent;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * The constructor does no checks of its own; bind is its only caller and has already
   * null-checked each argument.
   */
  private ActivityOptimizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnProcess,
      @NonNull ImageView ivStep, @NonNull TextView tvStep, @NonNull TextView tvStepContent, @NonNull
      TextView tvStepTitle) {
    this.rootView = rootView;
    this.btnProcess = btnProcess;
    this.ivStep = ivStep;
    this.tvStep = tvStep;
    this.tvStepContent = tvStepContent;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout params suit the
    // container, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup runs only after the previous one succeeded. If iv_step is missing, tv_step,
    // tv_step_content and tv_step_title are never searched, and the message names iv_step.
    missingId: {
      id = R.id.btn_process;
      TextView btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_content;
      TextView tvStepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root cast still requires the
      // layout's top element to be a ConstraintLayout.
      return new ActivityOptimizeBinding((ConstraintLayout) rootView, btnProcess, ivStep, tvStep,
          tvStepContent, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
