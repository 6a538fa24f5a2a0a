/*
 * Gives typed access to the views of the dialog_rank_ruler layout. inflate builds the tree and
 * calls bind, which finds three children by id and passes them, with the root, to the private
 * constructor. The caller shows getRoot() and uses the public fields to reach the frame, the close
 * icon and the text view.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogRankRulerBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRankBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvRank;

  private DialogRankRulerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRankBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvRank) {
    this.rootView = rootView;
    this.flRankBg = flRankBg;
    this.ivClose = ivClose;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankRulerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does it, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_rank_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankRulerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order fl_rank_bg, iv_close, tv_rank, and id is set before each one, so a
    // break reports the first view that is absent.
    missingId: {
      id = R.id.fl_rank_bg;
      FrameLayout flRankBg = ViewBindings.findChildViewById(rootView, id);
      if (flRankBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new DialogRankRulerBinding((LinearLayout) rootView, flRankBg, ivClose, tvRank);
    }
    // Example: if only tv_rank is absent, the first two lookups pass, id stays R.id.tv_rank, and
    // its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
