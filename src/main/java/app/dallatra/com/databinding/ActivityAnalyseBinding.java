/*
 * Binds the activity_analyse layout to typed fields holding its root and four child views. Either
 * inflate overload inflates the layout and hands the root to bind, and bind can also be called on
 * a root inflated elsewhere. bind either returns a fully filled, immutable holder or throws,
 * naming the first required view it could not find.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ActivityAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout analyseBg;

  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final LinearLayout flBack;

  @NonNull
  public final RecyclerView rvAnalyse;

  private ActivityAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout analyseBg, @NonNull LinearLayout clTop, @NonNull LinearLayout flBack,
      @NonNull RecyclerView rvAnalyse) {
    this.rootView = rootView;
    this.analyseBg = analyseBg;
    this.clTop = clTop;
    this.flBack = flBack;
    this.rvAnalyse = rvAnalyse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, since attach is always false; the addView below
    // does the attaching and throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the id of the first missing
    // view; views after that one are not looked up.
    missingId: {
      id = R.id.analyse_bg;
      LinearLayout analyseBg = ViewBindings.findChildViewById(rootView, id);
      if (analyseBg == null) {
        break missingId;
      }

      id = R.id.cl_top;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_back;
      LinearLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.rv_analyse;
      RecyclerView rvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyse == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityAnalyseBinding((ConstraintLayout) rootView, analyseBg, clTop, flBack,
          rvAnalyse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
