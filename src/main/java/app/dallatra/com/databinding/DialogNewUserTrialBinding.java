/*
 * Binds the dialog_new_user_trial layout, a FrameLayout holding a close image button, a confirm
 * button, a hero image and a title text. The inflate overloads inflate the layout and pass the
 * root to bind, and bind is the only path to the private constructor. Because bind checks all four
 * lookups before constructing, the public fields are non-null on any instance.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogNewUserTrialBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final AppCompatImageButton btnClose;

   @NonNull
   public final AppCompatButton btnConfirm;

   @NonNull
   public final ImageView ivTrialHero;

   @NonNull
   public final TextView tvTrialTitle;

   private DialogNewUserTrialBinding(@NonNull FrameLayout rootView,
       @NonNull AppCompatImageButton btnClose, @NonNull AppCompatButton btnConfirm,
       @NonNull ImageView ivTrialHero, @NonNull TextView tvTrialTitle) {
     this.rootView = rootView;
     this.btnClose = btnClose;
     this.btnConfirm = btnConfirm;
     this.ivTrialHero = ivTrialHero;
     this.tvTrialTitle = tvTrialTitle;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogNewUserTrialBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogNewUserTrialBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent, if any, only supplies layout params; attaching happens below, so the inflated
     // root itself is returned and bound.
     View root = inflater.inflate(R.layout.dialog_new_user_trial, parent, false);
     if (attachToParent) {
       // parent must be non-null here, because a true flag with a null parent throws on this call.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogNewUserTrialBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.btn_close;
       AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
       if (btnClose == null) {
         break missingId;
       }

       id = R.id.btn_confirm;
       // The lookup result is cast on assignment, so in this layout btn_confirm must be an
       // AppCompatButton; a view of another type throws ClassCastException here instead of the
       // missing-view message.
       AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
       if (btnConfirm == null) {
         break missingId;
       }

       id = R.id.iv_trial_hero;
       ImageView ivTrialHero = ViewBindings.findChildViewById(rootView, id);
       if (ivTrialHero == null) {
         break missingId;
       }

       id = R.id.tv_trial_title;
       TextView tvTrialTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTrialTitle == null) {
         break missingId;
       }

       // The root must be a FrameLayout for the cast to pass.
       return new DialogNewUserTrialBinding((FrameLayout) rootView, btnClose, btnConfirm, ivTrialHero,
           tvTrialTitle);
     }
     // The id holds the last lookup tried, so the message names the first missing view as
     // package:id/entry.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
