/*
 * Binds the dialog_message layout: a ConstraintLayout root holding a confirm button and two text
 * views for a title and content. The inflate overloads create the view tree and pass it to bind,
 * which finds the three children and builds the instance through the private constructor. The
 * public fields are therefore non-null once an instance exists.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogMessageBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView btnConfirm;

   @NonNull
   public final TextView tvMessageContent;

   @NonNull
   public final TextView tvMessageTitle;

   private DialogMessageBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatTextView btnConfirm, @NonNull TextView tvMessageContent,
       @NonNull TextView tvMessageTitle) {
     this.rootView = rootView;
     this.btnConfirm = btnConfirm;
     this.tvMessageContent = tvMessageContent;
     this.tvMessageTitle = tvMessageTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent, if given, only supplies layout params; attachment is done separately so bind
     // always receives the inflated root itself.
     View root = inflater.inflate(R.layout.dialog_message, parent, false);
     if (attachToParent) {
       // Throws if attachToParent is true while parent is null.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogMessageBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.btn_confirm;
       AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
       if (btnConfirm == null) {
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

       // The cast needs the root to be a ConstraintLayout; otherwise bind fails with
       // ClassCastException instead of the missing-view message.
       return new DialogMessageBinding((ConstraintLayout) rootView, btnConfirm, tvMessageContent,
           tvMessageTitle);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
