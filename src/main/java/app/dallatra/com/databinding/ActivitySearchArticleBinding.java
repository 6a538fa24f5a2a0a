/*
 * Holds the inflated activity_search_article layout and final references to its eight required
 * child views: containers, a ClearEditText query field, an image, a list, a StatusLayout and a
 * text view. inflate builds the view tree and passes the root to bind. bind looks up each child by
 * ID and constructs the binding only if all eight are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The root itself must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.hjq.widget.view.ClearEditText;

public final class ActivitySearchArticleBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchBg;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final StatusLayout statusSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Private so the only way in is bind, which supplies already-checked, non-null views.
   */
  private ActivitySearchArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearchBg,
      @NonNull ClearEditText etQuery, @NonNull FrameLayout flCancel,
      @NonNull AppCompatImageView ivSearch, @NonNull RecyclerView rvSearch,
      @NonNull StatusLayout statusSearch, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSearchBg = clSearchBg;
    this.etQuery = etQuery;
    this.flCancel = flCancel;
    this.ivSearch = ivSearch;
    this.rvSearch = rvSearch;
    this.statusSearch = statusSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params; attaching is left to addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchArticleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Any failed lookup breaks to the throw with id still set; for example, if cl_search and
    // cl_search_bg are found but et_query is not, the message names et_query.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_bg;
      ConstraintLayout clSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBg == null) {
        break missingId;
      }

      id = R.id.et_query;
      // The generic lookup casts to ClearEditText, so a view with this ID of another type causes a
      // ClassCastException instead of the missing-view error.
      ClearEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.status_search;
      StatusLayout statusSearch = ViewBindings.findChildViewById(rootView, id);
      if (statusSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws a ClassCastException
      // if it is not a ConstraintLayout.
      return new ActivitySearchArticleBinding((ConstraintLayout) rootView, clSearch, clSearchBg,
          etQuery, flCancel, ivSearch, rvSearch, statusSearch, tvSearch);
    }
    // Builds the exception text from the full resource name of the ID the failed lookup left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
