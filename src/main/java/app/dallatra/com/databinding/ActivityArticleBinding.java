/*
 * Binds the activity_article layout, whose root is a NestedScrollView, to fields for a rounded
 * cover image and a Markdown content view. inflate produces the root and passes it to bind, which
 * resolves both children by id and throws when either is absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mukesh.MarkdownView;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundedImageView ivArticleCover;

  @NonNull
  public final MarkdownView tvContent;

  private ActivityArticleBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedImageView ivArticleCover, @NonNull MarkdownView tvContent) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    int id;
    // The cover is checked before the content, so if both are missing the error names
    // iv_article_cover.
    missingId: {
      id = R.id.iv_article_cover;
      RoundedImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MarkdownView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityArticleBinding((NestedScrollView) rootView, ivArticleCover, tvContent);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
