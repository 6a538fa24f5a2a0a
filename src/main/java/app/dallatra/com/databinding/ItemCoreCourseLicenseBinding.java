/*
 * Holds the views of item_core_course_license: a RoundedImageView and two text views under a
 * ConstraintLayout root that is reachable only through getRoot. bind checks iv_license,
 * tv_download and tv_time in order and returns a binding only when all three are present.
 * Otherwise the last ID tried becomes its resource name in the exception message. The fields are
 * final and public, so callers set content on them directly after inflating.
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

/**
 * 下载证书
 */
public final class ItemCoreCourseLicenseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivLicense;

    @NonNull
    public final AppCompatTextView tvDownload;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public static ItemCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no layout params from a parent, so its layout_* attributes are not applied
        // until a parent assigns params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_core_course_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemCoreCourseLicenseBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivLicense, @NonNull AppCompatTextView tvDownload,
            @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.ivLicense = ivLicense;
        this.tvDownload = tvDownload;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemCoreCourseLicenseBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID so the error can name it.
        int id;
        missingId: {
            // Only three lookups run and no root alias is kept. The root is cast to
            // ConstraintLayout only when the binding is built below, after all three views are
            // found.
            id = R.id.iv_license;
            RoundedImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
            if (ivLicense == null) {
                break missingId;
            }

            id = R.id.tv_download;
            AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemCoreCourseLicenseBinding((ConstraintLayout) rootView, ivLicense,
                    tvDownload, tvTime);
        }
        // For a missing tv_time, the message ends with :id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
