/*
 * Binds the dialog_pic_preview layout, a FrameLayout that wraps one zoomable PhotoView. inflate
 * creates the tree and calls bind, which checks for the view and builds the instance.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import cc.shinichi.library.view.photoview.PhotoView;

public final class DialogPicPreviewBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   /**
    * PhotoView comes from the cc.shinichi image preview library; the layout's photo_preview must
    * be of that type.
    */
   @NonNull
   public final PhotoView photoPreview;

   private DialogPicPreviewBinding(@NonNull FrameLayout rootView,
       @NonNull PhotoView photoPreview) {
     this.rootView = rootView;
     this.photoPreview = photoPreview;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies layout params; when attachToParent is true it must be non-null for
     // the addView below.
     View root = inflater.inflate(R.layout.dialog_pic_preview, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogPicPreviewBinding bind(@NonNull View rootView) {
     // With a single view, a plain if replaces the labeled block used for longer lookup chains.
     int id = R.id.photo_preview;
     PhotoView photoPreview = ViewBindings.findChildViewById(rootView, id);
     if (photoPreview == null) {
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }

     // The root must be a FrameLayout, or the cast throws.
     return new DialogPicPreviewBinding((FrameLayout) rootView, photoPreview);
   }
 }
