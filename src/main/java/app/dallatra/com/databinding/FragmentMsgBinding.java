/*
 * Binds the fragment_msg layout, whose root view is itself a StatusLayout, to typed fields for
 * that root, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which
 * looks up the two children by id and throws, naming the first one that is absent.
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

public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout root doubles as this StatusLayout.
   */
  @NonNull
  public final StatusLayout msgStatus;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentMsgBinding(@NonNull StatusLayout rootView, @NonNull StatusLayout msgStatus,
      @NonNull RecyclerView rvMsg, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.msgStatus = msgStatus;
    this.rvMsg = rvMsg;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it needs no null check. A root of another class
      // throws ClassCastException before any child lookup.
      StatusLayout msgStatus = (StatusLayout) rootView;

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      // The same id name is also used in fragment_me. Lookups are confined to this root, so the
      // two layouts do not clash.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMsgBinding((StatusLayout) rootView, msgStatus, rvMsg, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
