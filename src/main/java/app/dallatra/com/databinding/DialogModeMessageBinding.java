/*
 * Binds the dialog_mode_message layout, a ConstraintLayout with cancel and confirm buttons, a
 * close icon and title and content text views. The inflate overloads produce the view tree and
 * hand it to bind, which resolves the five children in turn and calls the private constructor only
 * when all of them exist. Callers use the public final fields to set text and listeners, and
 * getRoot to obtain the view to display.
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

public final class DialogModeMessageBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView btnCancel;

   @NonNull
   public final AppCompatTextView btnConfirm;

   /**
    * Declared as an image view, so the view under ic_close in this layout must be an
    * AppCompatImageView for the assignment in bind to succeed.
    */
   @NonNull
   public final AppCompatImageView icClose;

   @NonNull
   public final TextView tvMessageContent;

   @NonNull
   public final TextView tvMessageTitle;

   private DialogModeMessageBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
       @NonNull AppCompatImageView icClose, @NonNull TextView tvMessageContent,
       @NonNull TextView tvMessageTitle) {
     this.rootView = rootView;
     this.btnCancel = btnCancel;
     this.btnConfirm = btnConfirm;
     this.icClose = icClose;
     this.tvMessageContent = tvMessageContent;
     this.tvMessageTitle = tvMessageTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogModeMessageBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogModeMessageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflates without attaching, so the parent only lends its layout params; the root that comes
     // back is the layout's own top view.
     View root = inflater.inflate(R.layout.dialog_mode_message, parent, false);
     // A true flag with a null parent throws on addView, so callers asking for attachment must
     // supply a parent.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogModeMessageBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.btn_cancel;
       AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
       if (btnCancel == null) {
         break missingId;
       }

       id = R.id.btn_confirm;
       AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
       if (btnConfirm == null) {
         break missingId;
       }

       id = R.id.ic_close;
       AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
       if (icClose == null) {
         break missingId;
       }

       id = R.id.tv_message_content;
       TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
       if (tvMessageContent == null) {
         break missingId;
       }

       id = R.id.tv_message_title;
       TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvMessageTitle == null) {
         break missingId;
       }

       // Reached only when all five lookups returned non-null; rootView must be a ConstraintLayout
       // for the cast.
       return new DialogModeMessageBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
           icClose, tvMessageContent, tvMessageTitle);
     }
     // Only the first missing id is reported; for example, if both ic_close and tv_message_title
     // are absent, the message names ic_close.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
