/*
 * Binds R.layout.activity_show_permission, which holds thirteen PermissionItemView rows under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves each
 * row by id and either returns a holder with every field set or throws, naming the first id it
 * could not find. Fields, constructor parameters and lookups all follow the same order, which
 * sorts the ids as text rather than by their trailing numbers.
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

import app.dallatra.com.R;

import app.dallatra.com.widget.PermissionItemView;

/**
 * Holds the 13 views of R.layout.activity_show_permission under a ConstraintLayout root. Every field is
 * required, so an instance exists only when bind found all of them.
 */
public final class ActivityShowPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field order follows the id text, so common10 and common11 sit between common1 and common2, and
   * common51 sits between common5 and common6.
   */
  @NonNull
  public final PermissionItemView permissionViewCommon0;

  @NonNull
  public final PermissionItemView permissionViewCommon1;

  @NonNull
  public final PermissionItemView permissionViewCommon10;

  @NonNull
  public final PermissionItemView permissionViewCommon11;

  @NonNull
  public final PermissionItemView permissionViewCommon2;

  @NonNull
  public final PermissionItemView permissionViewCommon3;

  @NonNull
  public final PermissionItemView permissionViewCommon4;

  @NonNull
  public final PermissionItemView permissionViewCommon5;

  /**
   * common51 is a separate id, not an index. Its view is looked up on its own, after common5 and
   * before common6.
   */
  @NonNull
  public final PermissionItemView permissionViewCommon51;

  @NonNull
  public final PermissionItemView permissionViewCommon6;

  @NonNull
  public final PermissionItemView permissionViewCommon7;

  @NonNull
  public final PermissionItemView permissionViewCommon8;

  @NonNull
  public final PermissionItemView permissionViewCommon9;

  /**
   * Thirteen views follow rootView in the same text order as the fields. They all share one type,
   * so two swapped arguments would still compile but bind the wrong rows.
   */
  private ActivityShowPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull
      PermissionItemView permissionViewCommon0, @NonNull PermissionItemView permissionViewCommon1,
      @NonNull PermissionItemView permissionViewCommon10, @NonNull PermissionItemView
      permissionViewCommon11, @NonNull PermissionItemView permissionViewCommon2, @NonNull
      PermissionItemView permissionViewCommon3, @NonNull PermissionItemView permissionViewCommon4,
      @NonNull PermissionItemView permissionViewCommon5, @NonNull PermissionItemView
      permissionViewCommon51, @NonNull PermissionItemView permissionViewCommon6, @NonNull
      PermissionItemView permissionViewCommon7, @NonNull PermissionItemView permissionViewCommon8,
      @NonNull PermissionItemView permissionViewCommon9) {
    this.rootView = rootView;
    this.permissionViewCommon0 = permissionViewCommon0;
    this.permissionViewCommon1 = permissionViewCommon1;
    this.permissionViewCommon10 = permissionViewCommon10;
    this.permissionViewCommon11 = permissionViewCommon11;
    this.permissionViewCommon2 = permissionViewCommon2;
    this.permissionViewCommon3 = permissionViewCommon3;
    this.permissionViewCommon4 = permissionViewCommon4;
    this.permissionViewCommon5 = permissionViewCommon5;
    this.permissionViewCommon51 = permissionViewCommon51;
    this.permissionViewCommon6 = permissionViewCommon6;
    this.permissionViewCommon7 = permissionViewCommon7;
    this.permissionViewCommon8 = permissionViewCommon8;
    this.permissionViewCommon9 = permissionViewCommon9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params. The root is attached by the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each of the thirteen steps writes id before searching. On the first miss the block is left,
    // and the remaining rows are not searched.
    missingId: {
      id = R.id.permission_view_common0;
      PermissionItemView permissionViewCommon0 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon0 == null) {
        break missingId;
      }

      id = R.id.permission_view_common1;
      PermissionItemView permissionViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon1 == null) {
        break missingId;
      }

      // This row is searched third, right after common1, because ids are taken in text order. If
      // it were the only row missing, the message would end with id/permission_view_common10.
      id = R.id.permission_view_common10;
      PermissionItemView permissionViewCommon10 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon10 == null) {
        break missingId;
      }

      id = R.id.permission_view_common11;
      PermissionItemView permissionViewCommon11 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon11 == null) {
        break missingId;
      }

      id = R.id.permission_view_common2;
      PermissionItemView permissionViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon2 == null) {
        break missingId;
      }

      id = R.id.permission_view_common3;
      PermissionItemView permissionViewCommon3 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon3 == null) {
        break missingId;
      }

      id = R.id.permission_view_common4;
      PermissionItemView permissionViewCommon4 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon4 == null) {
        break missingId;
      }

      id = R.id.permission_view_common5;
      PermissionItemView permissionViewCommon5 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon5 == null) {
        break missingId;
      }

      // A miss here still reports common51 even if common6 through common9 are also absent, since
      // those lookups are never reached.
      id = R.id.permission_view_common51;
      PermissionItemView permissionViewCommon51 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon51 == null) {
        break missingId;
      }

      id = R.id.permission_view_common6;
      PermissionItemView permissionViewCommon6 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon6 == null) {
        break missingId;
      }

      id = R.id.permission_view_common7;
      PermissionItemView permissionViewCommon7 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon7 == null) {
        break missingId;
      }

      id = R.id.permission_view_common8;
      PermissionItemView permissionViewCommon8 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon8 == null) {
        break missingId;
      }

      id = R.id.permission_view_common9;
      PermissionItemView permissionViewCommon9 = ViewBindings.findChildViewById(rootView, id);
      if (permissionViewCommon9 == null) {
        break missingId;
      }

      // The arguments go in the constructor's text order. All are PermissionItemView, so position
      // alone ties each view to its field.
      return new ActivityShowPermissionBinding((ConstraintLayout) rootView, permissionViewCommon0,
          permissionViewCommon1, permissionViewCommon10, permissionViewCommon11,
          permissionViewCommon2, permissionViewCommon3, permissionViewCommon4,
          permissionViewCommon5, permissionViewCommon51, permissionViewCommon6,
          permissionViewCommon7, permissionViewCommon8, permissionViewCommon9);
    }
    // This is reached only through a break, so id holds the missing row's resource id.
    // getResourceName turns it into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
