/*
 * Binds the dialog_out_login layout, a ConstraintLayout with a header title, a close icon, a
 * title, left and right text actions, a right-hand container, a loading spinner and a divider. The
 * inflate overloads create the tree and pass it to bind, which resolves all eight children before
 * calling the private constructor. Callers then work through the public final fields and getRoot.
 * An instance exists only when every child was found.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class DialogOutLoginBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Typed as a FrameLayout, so in the layout fl_right must be a FrameLayout or one of its
    * subclasses.
    */
   @NonNull
   public final FrameLayout flRight;

   @NonNull
   public final AppCompatImageView ivClose;

   /**
    * Held as a ProgressBar so callers can show or hide loading state on it.
    */
   @NonNull
   public final ProgressBar pbLoading;

   @NonNull
   public final TextView tvHeaderTitle;

   @NonNull
   public final TextView tvLeft;

   @NonNull
   public final TextView tvRight;

   @NonNull
   public final TextView tvTitle;

   /**
    * Typed as plain View, so only View methods such as visibility are available through it without
    * a cast.
    */
   @NonNull
   public final View viewLine;

   private DialogOutLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flRight,
       @NonNull AppCompatImageView ivClose, @NonNull ProgressBar pbLoading,
       @NonNull TextView tvHeaderTitle, @NonNull TextView tvLeft, @NonNull TextView tvRight,
       @NonNull TextView tvTitle, @NonNull View viewLine) {
     this.rootView = rootView;
     this.flRight = flRight;
     this.ivClose = ivClose;
     this.pbLoading = pbLoading;
     this.tvHeaderTitle = tvHeaderTitle;
     this.tvLeft = tvLeft;
     this.tvRight = tvRight;
     this.tvTitle = tvTitle;
     this.viewLine = viewLine;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogOutLoginBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogOutLoginBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Not attaching during inflation means the returned view is the layout root, which is what
     // bind expects.
     View root = inflater.inflate(R.layout.dialog_out_login, parent, false);
     if (attachToParent) {
       // Requires a non-null parent whenever attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogOutLoginBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.fl_right;
       FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
       if (flRight == null) {
         break missingId;
       }

       id = R.id.iv_close;
       AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
       if (ivClose == null) {
         break missingId;
       }

       id = R.id.pb_loading;
       ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
       if (pbLoading == null) {
         break missingId;
       }

       id = R.id.tv_header_title;
       TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvHeaderTitle == null) {
         break missingId;
       }

       id = R.id.tv_left;
       TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
       if (tvLeft == null) {
         break missingId;
       }

       id = R.id.tv_right;
       TextView tvRight = ViewBindings.findChildViewById(rootView, id);
       if (tvRight == null) {
         break missingId;
       }

       id = R.id.tv_title;
       TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       id = R.id.view_line;
       // findChildViewById is generic, so here it yields a plain View and accepts any view type
       // under view_line.
       View viewLine = ViewBindings.findChildViewById(rootView, id);
       if (viewLine == null) {
         break missingId;
       }

       // Only reached when all eight references are non-null; the root must be a ConstraintLayout
       // for the cast.
       return new DialogOutLoginBinding((ConstraintLayout) rootView, flRight, ivClose, pbLoading,
           tvHeaderTitle, tvLeft, tvRight, tvTitle, viewLine);
     }
     // If, for example, tv_left and view_line are both missing, only tv_left is reported, because
     // the search stops at the first gap.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
