/*
 * Binds the item_home_article layout, a LinearLayout root holding a search icon, a RecyclerView
 * and a title text view. Both inflate paths end in bind, which resolves the children by id, reuses
 * the root as journeyRoot, and returns a holder or throws naming the first missing id. journeyRoot
 * and getRoot therefore refer to one view.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemHomeArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArticleSearch;

  @NonNull
  public final LinearLayout journeyRoot;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  private ItemHomeArticleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArticleSearch, @NonNull LinearLayout journeyRoot,
      @NonNull RecyclerView rvArticle, @NonNull AppCompatTextView tvArticleTitle) {
    this.rootView = rootView;
    this.ivArticleSearch = ivArticleSearch;
    this.journeyRoot = journeyRoot;
    this.rvArticle = rvArticle;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater hands back this layout's root; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // id is set before every lookup, so a break leaves it at the view that was not found, checked
    // in the order search icon, list, title.
    missingId: {
      id = R.id.iv_article_search;
      AppCompatImageView ivArticleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleSearch == null) {
        break missingId;
      }

      // No lookup is made here: journeyRoot is the root itself, and id is left unchanged because
      // nothing at this step can be missing.
      LinearLayout journeyRoot = (LinearLayout) rootView;

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new ItemHomeArticleBinding((LinearLayout) rootView, ivArticleSearch, journeyRoot,
          rvArticle, tvArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
