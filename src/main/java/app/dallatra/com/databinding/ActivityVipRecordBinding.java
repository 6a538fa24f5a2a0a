/*
 * Binds the activity_vip_record layout to typed view references. inflate builds the view tree and
 * passes it to bind, which looks up the refresh layout and the RecyclerView by ID, casts the root
 * to StatusLayout and stores everything in final fields. bind either returns a binding with every
 * reference set or throws a NullPointerException naming the first ID it could not find. The root
 * and vipRecordStatus are the same object.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVipRecordBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the View return type of ViewBinding
   * to StatusLayout.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final StatusLayout vipRecordStatus;

  private ActivityVipRecordBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvExchange,
      @NonNull StatusLayout vipRecordStatus) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvExchange = rvExchange;
    this.vipRecordStatus = vipRecordStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by the next step instead. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipRecordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_exchange;
      RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvExchange == null) {
        break missingId;
      }

      // This is taken from the root rather than looked up, so this field and getRoot return the
      // same view. A root of any other type throws ClassCastException here.
      StatusLayout vipRecordStatus = (StatusLayout) rootView;

      return new ActivityVipRecordBinding((StatusLayout) rootView, refreshLayout, rvExchange,
          vipRecordStatus);
    }
    // id still holds the last ID that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
