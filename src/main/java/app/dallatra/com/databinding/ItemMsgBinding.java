/*
 * Wraps item_msg, a ConstraintLayout root containing two AppCompatImageViews and two
 * AppCompatTextViews, with the root also exposed as rootMsg. The inflate overloads inflate the
 * layout and delegate to bind, which looks up the four children in order and calls the private
 * constructor only when all are present. The first missing child stops the search, and its
 * resource name goes into a NullPointerException.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivMsgRed;

  /**
   * Not a child view: it holds the same ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootMsg;

  @NonNull
  public final AppCompatTextView tvMsgContent;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  private ItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivMsg,
      @NonNull AppCompatImageView ivMsgRed, @NonNull ConstraintLayout rootMsg,
      @NonNull AppCompatTextView tvMsgContent, @NonNull AppCompatTextView tvMsgTitle) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.ivMsgRed = ivMsgRed;
    this.rootMsg = rootMsg;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item as the returned view. addView below attaches it
    // only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go iv_msg, iv_msg_red, tv_msg_content, tv_msg_title. If iv_msg_red and
      // tv_msg_title are both absent, the message names iv_msg_red.
      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_red;
      AppCompatImageView ivMsgRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgRed == null) {
        break missingId;
      }

      // The root is cast after the two image lookups, so a wrong root type surfaces only when both
      // images exist.
      ConstraintLayout rootMsg = (ConstraintLayout) rootView;

      id = R.id.tv_msg_content;
      AppCompatTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      AppCompatTextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // rootView and rootMsg both receive the same cast root.
      return new ItemMsgBinding((ConstraintLayout) rootView, ivMsg, ivMsgRed, rootMsg, tvMsgContent,
          tvMsgTitle);
    }
    // Converts the stored id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
