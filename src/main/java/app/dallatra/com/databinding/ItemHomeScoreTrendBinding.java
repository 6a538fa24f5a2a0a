/*
 * Binds the item_home_score_trend layout to five typed references. inflate builds the tree and may
 * add it to a parent before passing it to bind. bind looks up the four child views by id and casts
 * the root itself for the fifth, throwing a NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemHomeScoreTrendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivScore;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final AppCompatTextView recentTime;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final FrameLayout rootHomeTrend;

  @NonNull
  public final RecyclerView rvScoreTrend;

  private ItemHomeScoreTrendBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivScore, @NonNull LinearLayout llDate,
      @NonNull AppCompatTextView recentTime, @NonNull FrameLayout rootHomeTrend,
      @NonNull RecyclerView rvScoreTrend) {
    this.rootView = rootView;
    this.ivScore = ivScore;
    this.llDate = llDate;
    this.recentTime = recentTime;
    this.rootHomeTrend = rootHomeTrend;
    this.rvScoreTrend = rvScoreTrend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScoreTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScoreTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; when attachToParent is true it must be non-null,
    // and the root is added before bind, so a failing bind leaves it attached.
    View root = inflater.inflate(R.layout.item_home_score_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScoreTrendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_score;
      AppCompatImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.recent_time;
      AppCompatTextView recentTime = ViewBindings.findChildViewById(rootView, id);
      if (recentTime == null) {
        break missingId;
      }

      // The root is the view in this role, and findChildViewById skips the root, so it is cast
      // instead; this cast runs before the rv_score_trend lookup, so a root that is not a
      // FrameLayout throws ClassCastException even if that child is also missing.
      FrameLayout rootHomeTrend = (FrameLayout) rootView;

      id = R.id.rv_score_trend;
      RecyclerView rvScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreTrend == null) {
        break missingId;
      }

      return new ItemHomeScoreTrendBinding((FrameLayout) rootView, ivScore, llDate, recentTime,
          rootHomeTrend, rvScoreTrend);
    }
    // id still holds the first lookup that returned null; the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
