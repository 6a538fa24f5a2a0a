/*
 * Binds the activity_crop_image layout, whose LinearLayout root holds a RelativeLayout content
 * area and three TextViews. Callers either call inflate, which creates the tree and then binds it,
 * or call bind on an existing tree. bind checks rl_content, tv_left, tv_right and tvTitle in that
 * order. It either returns a binding with all four set or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.core.R;

public final class ActivityCropImageBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is reached from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    private ActivityCropImageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlContent,
            @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rlContent = rlContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout params. The view is added below when attachToParent is
        // true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error names the missing view.
        int id;
        missingId: {
            // The lookup order decides which error is raised. If both rl_content and tvTitle are
            // missing, id still holds rl_content when the block is left, so rl_content is the one
            // reported.
            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException here, even after every child was found.
            return new ActivityCropImageBinding((LinearLayout) rootView, rlContent, tvLeft, tvRight, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
