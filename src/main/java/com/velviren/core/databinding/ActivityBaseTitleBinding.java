/*
 * Wraps the activity_base_title layout. inflate builds the view tree and hands it to bind, which
 * looks up the child views by id and either returns an instance holding them or throws a
 * NullPointerException naming the first one it could not find. The title area is not unpacked
 * here: it gets its own nested ViewBaseTitleBinding.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.core.R;

public final class ActivityBaseTitleBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind casts the root view to ConstraintLayout and passes it
     * in for both fields.
     */
    @NonNull
    public final ConstraintLayout baseRoot;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout rootContainer;
    /**
     * Nested binding built from the titleLayout child, so the title's own views are reached
     * through this field rather than looked up in this class.
     */
    @NonNull
    public final ViewBaseTitleBinding titleLayout;

    private ActivityBaseTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout baseRoot, @NonNull FrameLayout rootContainer, @NonNull ViewBaseTitleBinding titleLayout) {
        this.rootView = rootView;
        this.baseRoot = baseRoot;
        this.rootContainer = rootContainer;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params.
        // Adding to the parent happens below instead, so a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_base_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error names the missing view.
        int id;
        missingId:
        {
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // before any child id is checked.
            ConstraintLayout baseRoot = (ConstraintLayout) rootView;

            id = R.id.root_container;
            FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            ViewBaseTitleBinding binding_titleLayout = ViewBaseTitleBinding.bind(titleLayout);

            return new ActivityBaseTitleBinding((ConstraintLayout) rootView, baseRoot, rootContainer,
                    binding_titleLayout);
        }
        // Reached only through a break. For example, with root_container present but titleLayout
        // absent, id still holds R.id.titleLayout, so the message ends with that view's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
