/*
 * Holds typed references to the arrow, divider, texts and dot views of the item_setting layout.
 * inflate builds the layout and passes its root to bind, or bind can be called directly on an
 * already inflated view. bind finds each child by id in a fixed order and throws, naming the first
 * id it cannot find, so a returned binding has all seven child fields set.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettingArrow;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivSettingLine;

  @NonNull
  public final TextView tvMsgNumberMulti;

  @NonNull
  public final AppCompatTextView tvSettingContent;

  @NonNull
  public final AppCompatTextView tvSettingTitle;

  @NonNull
  public final AppCompatTextView tvSettingTrailingContent;

  @NonNull
  public final View viewUpdateDot;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSettingArrow, @NonNull View ivSettingLine,
      @NonNull TextView tvMsgNumberMulti, @NonNull AppCompatTextView tvSettingContent,
      @NonNull AppCompatTextView tvSettingTitle,
      @NonNull AppCompatTextView tvSettingTrailingContent, @NonNull View viewUpdateDot) {
    this.rootView = rootView;
    this.ivSettingArrow = ivSettingArrow;
    this.ivSettingLine = ivSettingLine;
    this.tvMsgNumberMulti = tvMsgNumberMulti;
    this.tvSettingContent = tvSettingContent;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSettingTrailingContent = tvSettingTrailingContent;
    this.viewUpdateDot = viewUpdateDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from the parent
    // while inflate returns the root itself. A true attachToParent then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // the code after the block throws. Example: if tv_setting_title is missing, the earlier
    // lookups pass, and the message ends in id/tv_setting_title.
    missingId: {
      id = R.id.iv_setting_arrow;
      AppCompatImageView ivSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting_line;
      View ivSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingLine == null) {
        break missingId;
      }

      id = R.id.tv_msg_number_multi;
      TextView tvMsgNumberMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNumberMulti == null) {
        break missingId;
      }

      id = R.id.tv_setting_content;
      AppCompatTextView tvSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingContent == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      AppCompatTextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_setting_trailing_content;
      AppCompatTextView tvSettingTrailingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTrailingContent == null) {
        break missingId;
      }

      id = R.id.view_update_dot;
      View viewUpdateDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateDot == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so it must be the ConstraintLayout at the top of
      // item_setting, or a ClassCastException follows.
      return new ItemSettingBinding((ConstraintLayout) rootView, ivSettingArrow, ivSettingLine,
          tvMsgNumberMulti, tvSettingContent, tvSettingTitle, tvSettingTrailingContent,
          viewUpdateDot);
    }
    // getResourceName gives the package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
