/*
 * Holds the FrameLayout root of item_car_header and its single text view, which bind finds after
 * inflate builds the tree; bind throws, naming tv_letter, if that view is absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * Binding implementation for R.layout.item_car_header.
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class ItemCarHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvLetter;

  private ItemCarHeaderBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvLetter) {
    this.rootView = rootView;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The root is attached with addView only after
   * inflation, with parent used for layout parameters.
   */
  @NonNull
  public static ItemCarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup runs, so on failure id always holds R.id.tv_letter, whose resource name goes
   * into the NullPointerException message.
   */
  @NonNull
  public static ItemCarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_letter;
      AppCompatTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; a root of another class throws ClassCastException.
      return new ItemCarHeaderBinding((FrameLayout) rootView, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
