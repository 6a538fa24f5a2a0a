/*
 * Binds the layout_item_tag_header layout, a FrameLayout root around the editable text view
 * et_content: inflate creates the tree from that resource, and bind looks up et_content and
 * returns it with the root. An absent et_content raises a NullPointerException with its resource
 * name, and a root that is not a FrameLayout raises ClassCastException.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class LayoutItemTagHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  private LayoutItemTagHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etContent) {
    this.rootView = rootView;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTagHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; addView below does it instead, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_tag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTagHeaderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      return new LayoutItemTagHeaderBinding((FrameLayout) rootView, etContent);
    }
    // et_content is the one lookup, so it is the only view that can be missing here and the
    // message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
