/*
 * Binds the progress_dialog layout, a LinearLayout root holding a message TextView and a
 * CircleProgressBar. The inflate methods create the root and hand it to bind, which also works on
 * a view inflated elsewhere. bind finds both children by id and throws a NullPointerException
 * naming the first one missing; otherwise both fields are non-null.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.velviren.core.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMessageView;

  @NonNull
  public final CircleProgressBar mProgressBar;

  private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView mMessageView,
      @NonNull CircleProgressBar mProgressBar) {
    this.rootView = rootView;
    this.mMessageView = mMessageView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ProgressDialogBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params. The view is attached by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProgressDialogBinding.bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The message view is checked first, so with both views absent the exception names
      // mMessageView.
      id = R.id.mMessageView;
      TextView mMessageView = ViewBindings.findChildViewById(rootView, id);
      if (mMessageView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      CircleProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown.
      return new ProgressDialogBinding((LinearLayout) rootView, mMessageView, mProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
