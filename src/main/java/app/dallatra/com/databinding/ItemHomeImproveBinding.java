/*
 * Wraps one inflated item_home_improve layout and holds typed references to its views, so callers
 * do not have to look them up again. Callers either use an inflate overload, which ends in bind,
 * or pass an existing root straight to bind. bind finds each required child and throws as soon as
 * one is absent. The root LinearLayout is exposed both through getRoot and as journeyRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.hjq.widget.expandabletextview.ExpandableTextView;

public final class ItemHomeImproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clAnalyse;

  @NonNull
  public final AppCompatImageView ivAnalyse;

  @NonNull
  public final LinearLayout journeyRoot;

  @NonNull
  public final RecyclerView rvAnalyse;

  @NonNull
  public final ExpandableTextView tvCircleAnalyse;

  private ItemHomeImproveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clAnalyse,
      @NonNull AppCompatImageView ivAnalyse, @NonNull LinearLayout journeyRoot,
      @NonNull RecyclerView rvAnalyse, @NonNull ExpandableTextView tvCircleAnalyse) {
    this.rootView = rootView;
    this.clAnalyse = clAnalyse;
    this.ivAnalyse = ivAnalyse;
    this.journeyRoot = journeyRoot;
    this.rvAnalyse = rvAnalyse;
    this.tvCircleAnalyse = tvCircleAnalyse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so the item root is returned rather than
    // the parent, while the parent still supplies layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to one shared error path, and id always holds the last id tried,
    // so the message names the first absent view in the order cl_analyse, iv_analyse, rv_analyse,
    // tv_circle_analyse.
    missingId: {
      id = R.id.cl_analyse;
      // findChildViewById searches the views below rootView, so an id carried only by the root
      // itself would not match here.
      FrameLayout clAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (clAnalyse == null) {
        break missingId;
      }

      id = R.id.iv_analyse;
      AppCompatImageView ivAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyse == null) {
        break missingId;
      }

      // journeyRoot is the root itself, so no lookup is needed; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout journeyRoot = (LinearLayout) rootView;

      id = R.id.rv_analyse;
      RecyclerView rvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_circle_analyse;
      ExpandableTextView tvCircleAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleAnalyse == null) {
        break missingId;
      }

      return new ItemHomeImproveBinding((LinearLayout) rootView, clAnalyse, ivAnalyse, journeyRoot,
          rvAnalyse, tvCircleAnalyse);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
