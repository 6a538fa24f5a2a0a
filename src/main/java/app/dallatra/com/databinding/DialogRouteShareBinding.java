/*
 * Gives typed access to the dialog_route_share layout: a cancel button, a bottom bar, a download
 * row and two share option rows, a ViewPager2 and a spacer view. inflate inflates the layout and
 * delegates to bind, which requires each child id to be present before the private constructor
 * builds the binding. The ConstraintLayout root is exposed both by getRoot and as containerView.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.dallatra.com.R;

public final class DialogRouteShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  /**
   * Not looked up by id: bind stores the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerView;

  /**
   * Typed as ConstraintLayout, so whatever carries id ll_bottom must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final LinearLayout llWechatFriends;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Declared as a plain View, so a view of any type carrying id view_space satisfies the lookup.
   */
  @NonNull
  public final View viewSpace;

  private DialogRouteShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout containerView,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llWechatCircle, @NonNull LinearLayout llWechatFriends,
      @NonNull ViewPager2 viewPager, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.containerView = containerView;
    this.llBottom = llBottom;
    this.llDownload = llDownload;
    this.llWechatCircle = llWechatCircle;
    this.llWechatFriends = llWechatFriends;
    this.viewPager = viewPager;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and without a parent the root's layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_route_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run btn_cancel, ll_bottom, ll_download, ll_wechat_circle, ll_wechat_friends,
    // view_pager, view_space; if several are absent, the earliest in this order is the one named.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root cast comes after btn_cancel is found, so a root of the wrong type is only noticed
      // once that lookup passes.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_wechat_circle;
      LinearLayout llWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWechatCircle == null) {
        break missingId;
      }

      id = R.id.ll_wechat_friends;
      LinearLayout llWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriends == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new DialogRouteShareBinding((ConstraintLayout) rootView, btnCancel, containerView,
          llBottom, llDownload, llWechatCircle, llWechatFriends, viewPager, viewSpace);
    }
    // Example: with view_pager the first absent id, id holds R.id.view_pager and the
    // NullPointerException message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
