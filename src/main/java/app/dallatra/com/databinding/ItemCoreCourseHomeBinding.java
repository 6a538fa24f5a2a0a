/*
 * Binds item_core_course_home, whose LinearLayout root (also exposed as rootItem) contains a
 * RoundedImageView, a FrameLayout and a text view. inflate creates the tree and passes it to bind.
 * bind looks up core_course_video, fl_vip and tv_video_name in that order and builds the binding
 * only when all three are found. Any missing child ends in a NullPointerException naming the first
 * absent ID, so a layout edit that drops or renames one of these IDs fails at bind time rather
 * than later.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCoreCourseHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView coreCourseVideo;

    @NonNull
    public final FrameLayout flVip;

    @NonNull
    public final LinearLayout rootItem;

    @NonNull
    public final AppCompatTextView tvVideoName;

    @NonNull
    public static ItemCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoreCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater size the root from the
        // parent's layout params without adding it. The explicit addView then attaches it exactly
        // once.
        View root = inflater.inflate(R.layout.item_core_course_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemCoreCourseHomeBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView coreCourseVideo, @NonNull FrameLayout flVip,
            @NonNull LinearLayout rootItem, @NonNull AppCompatTextView tvVideoName) {
        this.rootView = rootView;
        this.coreCourseVideo = coreCourseVideo;
        this.flVip = flVip;
        this.rootItem = rootItem;
        this.tvVideoName = tvVideoName;
    }

    @NonNull
    public static ItemCoreCourseHomeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID so the error can name it.
        int id;
        missingId: {
            id = R.id.core_course_video;
            RoundedImageView coreCourseVideo = ViewBindings.findChildViewById(rootView, id);
            if (coreCourseVideo == null) {
                break missingId;
            }

            id = R.id.fl_vip;
            FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
            if (flVip == null) {
                break missingId;
            }

            // rootItem is the root cast, not a child. A root changed away from LinearLayout throws
            // ClassCastException here, after the first two lookups have passed.
            LinearLayout rootItem = (LinearLayout) rootView;

            id = R.id.tv_video_name;
            AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) {
                break missingId;
            }

            // rootView and rootItem are the same object, so either field reaches the row's root.
            return new ItemCoreCourseHomeBinding((LinearLayout) rootView, coreCourseVideo, flVip,
                    rootItem, tvVideoName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
