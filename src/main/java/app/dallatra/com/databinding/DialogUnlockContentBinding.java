/*
 * Gives typed access to the dialog_unlock_content layout: a FrameLayout root holding a container,
 * buy and watch-video frames, close, content and watch-video images, and a loading ProgressBar.
 * Creation runs inflate, then bind, then the private constructor, and bind throws on the first of
 * its seven child ids it cannot find. Each lookup searches the root's children and their
 * descendants, so the root itself is never matched by id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogUnlockContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Checked first in bind; if it is absent, no other lookup runs and dialog_container is the id
   * reported.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final FrameLayout flBuyVip;

  @NonNull
  public final FrameLayout flWatchVideo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUnlockContent;

  @NonNull
  public final AppCompatImageView ivWatchVideo;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Private, so every instance comes from bind with all seven child views already found.
   */
  private DialogUnlockContentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull FrameLayout flBuyVip,
      @NonNull FrameLayout flWatchVideo, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivUnlockContent, @NonNull AppCompatImageView ivWatchVideo,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.flBuyVip = flBuyVip;
    this.flWatchVideo = flWatchVideo;
    this.ivClose = ivClose;
    this.ivUnlockContent = ivUnlockContent;
    this.ivWatchVideo = ivWatchVideo;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and without a parent the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the addView below receives the root.
    View root = inflater.inflate(R.layout.dialog_unlock_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // On any failed lookup the break skips the return below and leaves id at that view's resource
    // id.
    missingId: {
      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.fl_buy_vip;
      FrameLayout flBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (flBuyVip == null) {
        break missingId;
      }

      id = R.id.fl_watch_video;
      FrameLayout flWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (flWatchVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_unlock_content;
      AppCompatImageView ivUnlockContent = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockContent == null) {
        break missingId;
      }

      id = R.id.iv_watch_video;
      AppCompatImageView ivWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchVideo == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view exception.
      return new DialogUnlockContentBinding((FrameLayout) rootView, dialogContainer, flBuyVip,
          flWatchVideo, ivClose, ivUnlockContent, ivWatchVideo, pbLoading);
    }
    // Example: if only pb_loading is absent, the six earlier lookups pass, id ends as
    // R.id.pb_loading, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
