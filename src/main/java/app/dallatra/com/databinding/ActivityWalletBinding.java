/*
 * Binds the activity_wallet layout to typed view references. The two-argument inflate path
 * inflates the view tree, can attach it to a parent, and then calls bind. bind finds the refresh
 * layout and the wallet RecyclerView by ID and reuses the root, cast to StatusLayout, as
 * walletStatus. If a required view is missing, it stops at the first missing one and throws a
 * NullPointerException naming it.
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

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * This is the same object as walletStatus. getRoot returns it typed as StatusLayout.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWallet;

  @NonNull
  public final StatusLayout walletStatus;

  private ActivityWalletBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvWallet,
      @NonNull StatusLayout walletStatus) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvWallet = rvWallet;
    this.walletStatus = walletStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. The root is added by hand only when it is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // For example, if refresh_layout was found but rv_wallet is absent, id holds R.id.rv_wallet
      // when the break runs, so the message names rv_wallet.
      id = R.id.rv_wallet;
      RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvWallet == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root that is not a StatusLayout throws
      // ClassCastException rather than the missing-ID error.
      StatusLayout walletStatus = (StatusLayout) rootView;

      return new ActivityWalletBinding((StatusLayout) rootView, refreshLayout, rvWallet,
          walletStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
