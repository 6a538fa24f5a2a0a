/*
 * Binds the dialog_privacy layout, a ConstraintLayout with a title, four content text views and
 * cancel and confirm buttons. The inflate overloads produce the tree and pass its root to bind,
 * which resolves the seven children in order and builds the instance through the private
 * constructor. All public fields are therefore non-null on any instance, and getRoot returns the
 * same ConstraintLayout that bind received.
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

public final class DialogPrivacyBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView btnCancel;

   @NonNull
   public final AppCompatTextView btnConfirm;

   /**
    * The four content fields match the ids tv_message_content_1 to tv_message_content_4
    * one-for-one; the numbers in the ids become the name suffixes.
    */
   @NonNull
   public final AppCompatTextView tvMessageContent1;

   @NonNull
   public final AppCompatTextView tvMessageContent2;

   @NonNull
   public final AppCompatTextView tvMessageContent3;

   @NonNull
   public final AppCompatTextView tvMessageContent4;

   /**
    * Typed as TextView rather than AppCompatTextView, so the layout may use either for
    * tv_message_title.
    */
   @NonNull
   public final TextView tvMessageTitle;

   private DialogPrivacyBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
       @NonNull AppCompatTextView tvMessageContent1, @NonNull AppCompatTextView tvMessageContent2,
       @NonNull AppCompatTextView tvMessageContent3, @NonNull AppCompatTextView tvMessageContent4,
       @NonNull TextView tvMessageTitle) {
     this.rootView = rootView;
     this.btnCancel = btnCancel;
     this.btnConfirm = btnConfirm;
     this.tvMessageContent1 = tvMessageContent1;
     this.tvMessageContent2 = tvMessageContent2;
     this.tvMessageContent3 = tvMessageContent3;
     this.tvMessageContent4 = tvMessageContent4;
     this.tvMessageTitle = tvMessageTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false keeps the inflater from attaching, so the layout's own root comes back and
     // the parent only lends its layout params.
     View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
     if (attachToParent) {
       // Throws if attachToParent is true and parent is null.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogPrivacyBinding bind(@NonNull View rootView) {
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

       // The content views are cast to AppCompatTextView on assignment, so a plain TextView under
       // these ids fails with ClassCastException rather than the missing-view message.
       id = R.id.tv_message_content_1;
       AppCompatTextView tvMessageContent1 = ViewBindings.findChildViewById(rootView, id);
       if (tvMessageContent1 == null) {
         break missingId;
       }

       id = R.id.tv_message_content_2;
       AppCompatTextView tvMessageContent2 = ViewBindings.findChildViewById(rootView, id);
       if (tvMessageContent2 == null) {
         break missingId;
       }

       id = R.id.tv_message_content_3;
       AppCompatTextView tvMessageContent3 = ViewBindings.findChildViewById(rootView, id);
       if (tvMessageContent3 == null) {
         break missingId;
       }

       id = R.id.tv_message_content_4;
       AppCompatTextView tvMessageContent4 = ViewBindings.findChildViewById(rootView, id);
       if (tvMessageContent4 == null) {
         break missingId;
       }

       id = R.id.tv_message_title;
       TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvMessageTitle == null) {
         break missingId;
       }

       // Reached only after all seven lookups succeed; the root must be a ConstraintLayout.
       return new DialogPrivacyBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
           tvMessageContent1, tvMessageContent2, tvMessageContent3, tvMessageContent4,
           tvMessageTitle);
     }
     // Only the first missing view is named; for example, if content 2 and the title are both
     // absent, the message names tv_message_content_2.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
