/*
 * Binds the item_platform_camera layout, whose root is a ConstraintLayout, to typed fields for its
 * flAdd and ivMark children. The inflate overloads load the layout and pass its root to bind. bind
 * finds both children by ID and throws a NullPointerException naming the first ID it cannot find.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemPlatformCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final AppCompatImageView ivMark;

  private ItemPlatformCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdd, @NonNull AppCompatImageView ivMark) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.ivMark = ivMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that only the addView below attaches the root, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_platform_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. fl_add is
    // checked before iv_mark.
    missingId: {
      id = R.id.fl_add;
      FrameLayout flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      AppCompatImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemPlatformCameraBinding((ConstraintLayout) rootView, flAdd, ivMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
