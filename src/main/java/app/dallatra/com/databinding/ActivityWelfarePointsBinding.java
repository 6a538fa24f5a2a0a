/*
 * Binds the activity_welfare_points layout to typed view references for nine children of a
 * LinearLayout root: header controls, a title, tab and entry containers, a refresh layout and a
 * top spacer. inflate builds the view tree and passes it to bind. bind searches for each child by
 * ID in a fixed sequence, updating id before each search so that the first missing view is
 * reported in a NullPointerException. The root is cast only at the end, when the binding object is
 * built.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWelfarePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnPrizes;

  @NonNull
  public final FrameLayout detailHeader;

  @NonNull
  public final LinearLayout detailTitles;

  @NonNull
  public final LinearLayout pointsEntries;

  @NonNull
  public final SmartRefreshLayout pointsRefresh;

  @NonNull
  public final LinearLayout pointsTabs;

  @NonNull
  public final TextView pointsTitle;

  /**
   * Typed as plain View, so this lookup succeeds for any view class that has this ID.
   */
  @NonNull
  public final View pointsTopInset;

  private ActivityWelfarePointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnPrizes,
      @NonNull FrameLayout detailHeader, @NonNull LinearLayout detailTitles,
      @NonNull LinearLayout pointsEntries, @NonNull SmartRefreshLayout pointsRefresh,
      @NonNull LinearLayout pointsTabs, @NonNull TextView pointsTitle,
      @NonNull View pointsTopInset) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrizes = btnPrizes;
    this.detailHeader = detailHeader;
    this.detailTitles = detailTitles;
    this.pointsEntries = pointsEntries;
    this.pointsRefresh = pointsRefresh;
    this.pointsTabs = pointsTabs;
    this.pointsTitle = pointsTitle;
    this.pointsTopInset = pointsTopInset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelfarePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelfarePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. addView below runs only for
    // attachToParent true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welfare_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelfarePointsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // The nine lookups run top to bottom, and the first null ends the block. For example, if
      // detail_titles and points_tabs were both missing, id would hold R.id.detail_titles at the
      // break, so only that name appears in the message.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_prizes;
      TextView btnPrizes = ViewBindings.findChildViewById(rootView, id);
      if (btnPrizes == null) {
        break missingId;
      }

      id = R.id.detail_header;
      FrameLayout detailHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailHeader == null) {
        break missingId;
      }

      id = R.id.detail_titles;
      LinearLayout detailTitles = ViewBindings.findChildViewById(rootView, id);
      if (detailTitles == null) {
        break missingId;
      }

      id = R.id.points_entries;
      LinearLayout pointsEntries = ViewBindings.findChildViewById(rootView, id);
      if (pointsEntries == null) {
        break missingId;
      }

      // Only the view type is fixed by this lookup. Where this refresh layout sits relative to the
      // entries container depends on the layout file, not on this code.
      id = R.id.points_refresh;
      SmartRefreshLayout pointsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pointsRefresh == null) {
        break missingId;
      }

      id = R.id.points_tabs;
      LinearLayout pointsTabs = ViewBindings.findChildViewById(rootView, id);
      if (pointsTabs == null) {
        break missingId;
      }

      id = R.id.points_title;
      TextView pointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsTitle == null) {
        break missingId;
      }

      id = R.id.points_top_inset;
      View pointsTopInset = ViewBindings.findChildViewById(rootView, id);
      if (pointsTopInset == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null. The cast of the root to
      // LinearLayout happens here, after the searches.
      return new ActivityWelfarePointsBinding((LinearLayout) rootView, btnBack, btnPrizes,
          detailHeader, detailTitles, pointsEntries, pointsRefresh, pointsTabs, pointsTitle,
          pointsTopInset);
    }
    // The name is resolved from id, which still holds the ID of the failed lookup, and then
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
