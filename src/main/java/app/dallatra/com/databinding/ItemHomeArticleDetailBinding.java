/*
 * Gives typed access to the item_home_article_detail layout: a FrameLayout root holding a
 * RoundedImageView cover and two text views. inflate produces the tree and passes it to bind,
 * which finds the cover and both titles by id, reuses the root as rootArticle, and returns a
 * holder or throws naming the first missing id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeArticleDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivArticleCover;

  @NonNull
  public final FrameLayout rootArticle;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private ItemHomeArticleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivArticleCover, @NonNull FrameLayout rootArticle,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.rootArticle = rootArticle;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root and parent only supplies layout
    // params; addView attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleDetailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Each step stores its id before searching, so a break reports the first missing view in the
    // order cover, main title, subtitle.
    missingId: {
      id = R.id.iv_article_cover;
      RoundedImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      // rootArticle needs no lookup since it is the root itself; id keeps its last value because
      // this step cannot fail a search.
      FrameLayout rootArticle = (FrameLayout) rootView;

      id = R.id.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemHomeArticleDetailBinding((FrameLayout) rootView, ivArticleCover, rootArticle,
          tvMainTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
