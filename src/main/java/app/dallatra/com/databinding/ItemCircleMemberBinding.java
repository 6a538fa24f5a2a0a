/*
 * Wraps the item_circle_member layout, whose ConstraintLayout root holds a RecyclerView. inflate
 * builds the view tree and passes it to bind. bind finds the RecyclerView among the root's
 * descendants and stores it in a public final field, so callers reach it without repeated lookups.
 * rootMember and the private rootView both refer to the root itself.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

/**
 * 圈子成员
 */
public final class ItemCircleMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootMember;

    @NonNull
    public final RecyclerView rvCircleMember;

    @NonNull
    public static ItemCircleMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, so the parent only supplies layout params.
        // Attaching is done by hand below, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_circle_member, parent, false);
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

    private ItemCircleMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootMember, @NonNull RecyclerView rvCircleMember) {
        this.rootView = rootView;
        this.rootMember = rootMember;
        this.rvCircleMember = rvCircleMember;
    }

    @NonNull
    public static ItemCircleMemberBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID so the error can name it.
        int id;
        missingId: {
            // The root doubles as rootMember. A root that is not a ConstraintLayout fails here
            // with ClassCastException before any child is looked up.
            ConstraintLayout rootMember = (ConstraintLayout) rootView;

            id = R.id.rv_circle_member;
            RecyclerView rvCircleMember = ViewBindings.findChildViewById(rootView, id);
            if (rvCircleMember == null) {
                break missingId;
            }

            return new ItemCircleMemberBinding((ConstraintLayout) rootView, rootMember,
                    rvCircleMember);
        }
        // id still holds the lookup that failed, so the message ends in a form like
        // :id/rv_circle_member.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
