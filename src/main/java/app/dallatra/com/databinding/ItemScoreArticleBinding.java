/*
 * Binds item_score_article, a LinearLayout root holding a RecyclerView. inflate creates the view
 * and may attach it to a parent, then bind looks up rv_article and returns a binding in which the
 * root appears twice: privately through getRoot and publicly as journeyRoot. A missing rv_article
 * makes bind throw NullPointerException naming that ID.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemScoreArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind gets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout journeyRoot;

  @NonNull
  public final RecyclerView rvArticle;

  private ItemScoreArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout journeyRoot, @NonNull RecyclerView rvArticle) {
    this.rootView = rootView;
    this.journeyRoot = journeyRoot;
    this.rvArticle = rvArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static ItemScoreArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreArticleBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type fails with ClassCastException before the
    // child lookup.
    LinearLayout journeyRoot = (LinearLayout) rootView;

    int id = R.id.rv_article;
    RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
    if (rvArticle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemScoreArticleBinding((LinearLayout) rootView, journeyRoot, rvArticle);
  }
}
