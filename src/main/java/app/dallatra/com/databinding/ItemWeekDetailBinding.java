/*
 * Binds the item_week_detail layout: a RoundedImageView and two AppCompatTextViews found under a
 * ConstraintLayout root. That root is exposed twice, through getRoot and as rootItem. inflate
 * creates the layout and passes its root to bind. bind looks up the three children in order and
 * throws a NullPointerException with the missing ID's resource name if any is absent.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWeekDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView accidentVideo;

    /**
     * Refers to the same object as rootView; bind takes it from the root rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout rootItem;

    @NonNull
    public final AppCompatTextView tvVideoName;

    @NonNull
    public final AppCompatTextView tvVideoStatus;

    private ItemWeekDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView accidentVideo,
            @NonNull ConstraintLayout rootItem, @NonNull AppCompatTextView tvVideoName,
            @NonNull AppCompatTextView tvVideoStatus) {
        this.rootView = rootView;
        this.accidentVideo = accidentVideo;
        this.rootItem = rootItem;
        this.tvVideoName = tvVideoName;
        this.tvVideoStatus = tvVideoStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ItemWeekDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeekDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value on the inflated root rather than the parent;
        // attachment is done by the explicit addView.
        View root = inflater.inflate(R.layout.item_week_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw below names the child that failed.
        int id;
        missingId: {
            id = R.id.accident_video;
            RoundedImageView accidentVideo = ViewBindings.findChildViewById(rootView, id);
            if (accidentVideo == null) {
                break missingId;
            }

            // The root cannot be found with findChildViewById, which only searches descendants, so
            // the root itself is cast and reused. No null check is needed and id is not updated
            // here; the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout rootItem = (ConstraintLayout) rootView;

            id = R.id.tv_video_name;
            AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoName == null) {
                break missingId;
            }

            id = R.id.tv_video_status;
            AppCompatTextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoStatus == null) {
                break missingId;
            }

            return new ItemWeekDetailBinding((ConstraintLayout) rootView, accidentVideo, rootItem, tvVideoName,
                    tvVideoStatus);
        }
        // Reached only after a break. For example, with tv_video_name absent, id is
        // R.id.tv_video_name and tv_video_status is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
