/*
 * Inflates the dialog_media layout, or wraps a view that is already inflated, and keeps typed
 * references to its five child views so callers can reach them without their own lookups. Both
 * inflate overloads end in bind, which is the only caller of the private constructor. An instance
 * therefore exists only after all five views were found, and getRoot hands back the FrameLayout
 * that bind received.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogMediaBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final AppCompatTextView btnNext;

   @NonNull
   public final FrameLayout flClose;

   @NonNull
   public final AppCompatImageView ivMedal;

   @NonNull
   public final AppCompatTextView tvExplain;

   @NonNull
   public final AppCompatTextView tvMedal;

   private DialogMediaBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnNext,
       @NonNull FrameLayout flClose, @NonNull AppCompatImageView ivMedal,
       @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvMedal) {
     this.rootView = rootView;
     this.btnNext = btnNext;
     this.flClose = flClose;
     this.ivMedal = ivMedal;
     this.tvExplain = tvExplain;
     this.tvMedal = tvMedal;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogMediaBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false stops the inflater from attaching, so the parent only supplies layout params;
     // attaching happens below, and the layout's own root, not the parent, is what reaches bind.
     View root = inflater.inflate(R.layout.dialog_media, parent, false);
     // When attachToParent is true, parent must be non-null, because addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogMediaBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.btn_next;
       AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
       if (btnNext == null) {
         break missingId;
       }

       id = R.id.fl_close;
       FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
       if (flClose == null) {
         break missingId;
       }

       id = R.id.iv_medal;
       AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
       if (ivMedal == null) {
         break missingId;
       }

       id = R.id.tv_explain;
       AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
       if (tvExplain == null) {
         break missingId;
       }

       id = R.id.tv_medal;
       AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
       if (tvMedal == null) {
         break missingId;
       }

       return new DialogMediaBinding((FrameLayout) rootView, btnNext, flClose, ivMedal, tvExplain,
           tvMedal);
     }
     // getResourceName turns the int id into a name of the form package:id/entry, so a layout
     // lacking tv_explain reports that entry even though btn_next, fl_close and iv_medal were
     // found.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
