/*
 * Binds the layout_guide_rank layout: inflate builds the view tree from that resource and hands it
 * to bind, which looks up the text view btn_rank_known and the image view iv_rank_guide and holds
 * them, with the root, in final public fields. bind may also wrap a tree inflated elsewhere,
 * provided its root is a ConstraintLayout.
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

public final class LayoutGuideRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRankKnown;

  @NonNull
  public final AppCompatImageView ivRankGuide;

  private LayoutGuideRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRankKnown, @NonNull AppCompatImageView ivRankGuide) {
    this.rootView = rootView;
    this.btnRankKnown = btnRankKnown;
    this.ivRankGuide = ivRankGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; with attachToParent true the root is added to
    // parent afterwards, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_guide_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideRankBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // If btn_rank_known is absent, id still holds its value when the break fires, so the error
      // below names it rather than iv_rank_guide.
      id = R.id.btn_rank_known;
      AppCompatTextView btnRankKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnRankKnown == null) {
        break missingId;
      }

      id = R.id.iv_rank_guide;
      AppCompatImageView ivRankGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivRankGuide == null) {
        break missingId;
      }

      return new LayoutGuideRankBinding((ConstraintLayout) rootView, btnRankKnown, ivRankGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
