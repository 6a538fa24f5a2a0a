/*
 * Binds R.layout.activity_dra_report_detail, whose one required child is the ViewPager with id
 * pdfview, under a ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * returns a binding only when that child is present and otherwise throws naming its id.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.dallatra.com.R;

/**
 * Holds the 1 views of R.layout.activity_dra_report_detail under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityDraReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pdfview;

  private ActivityDraReportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager
      pdfview) {
    this.rootView = rootView;
    this.pdfview = pdfview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root, not
    // parent. If attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.activity_dra_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraReportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.pdfview;
      // A null result jumps to the throw below, for example when the layout lacks that id or the
      // id sits on the root itself.
      ViewPager pdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityDraReportDetailBinding((ConstraintLayout) rootView, pdfview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
