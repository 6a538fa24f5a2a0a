/*
 * Gives typed access to the activity_vip_exchange_record layout, whose root is a StatusLayout
 * holding a SmartRefreshLayout and a RecyclerView. inflate loads the layout and passes its root to
 * bind. bind finds those two views by id and builds an instance that also exposes the root as
 * vipExchangeRecordStatus. If either view is missing, bind throws naming it.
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

public final class ActivityVipExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvExchange;

  /**
   * Always the same object as rootView and getRoot, because bind fills it by casting the root.
   */
  @NonNull
  public final StatusLayout vipExchangeRecordStatus;

  /**
   * Private, so each instance is built by bind after both lookups have returned non-null views.
   */
  private ActivityVipExchangeRecordBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvExchange,
      @NonNull StatusLayout vipExchangeRecordStatus) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvExchange = rvExchange;
    this.vipExchangeRecordStatus = vipExchangeRecordStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root for bind, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_vip_exchange_record, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipExchangeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If refresh_layout is missing, the break leaves id on it and rv_exchange is never searched;
    // if only rv_exchange is missing, the message names rv_exchange.
    missingId: {
      id = R.id.refresh_layout;
      // The generic result is cast on assignment, so a view with this id that is not a
      // SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_exchange;
      RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
      if (rvExchange == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a missing child is reported before a root that is
      // not a StatusLayout, which would throw ClassCastException here.
      StatusLayout vipExchangeRecordStatus = (StatusLayout) rootView;

      return new ActivityVipExchangeRecordBinding((StatusLayout) rootView, refreshLayout, rvExchange,
          vipExchangeRecordStatus);
    }
    // getResourceName supplies the id's package:type/entry name, so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
