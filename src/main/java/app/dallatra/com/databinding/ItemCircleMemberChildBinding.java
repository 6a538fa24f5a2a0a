/*
 * Holds direct references to the views of item_circle_member_child: a RoundedImageView, two text
 * views and the ConstraintLayout root, which is also exposed as rootMember. Both inflate overloads
 * end in bind, which resolves each child by ID in a fixed order and stops at the first one
 * missing. The binding keeps no other state, and its fields are set once in the private
 * constructor.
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
 * 圈子成员item
 */
public final class ItemCircleMemberChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivMember;

    @NonNull
    public final ConstraintLayout rootMember;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvPermission;

    @NonNull
    public static ItemCircleMemberChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the root no parent-derived layout params, so its
        // layout_* attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleMemberChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_circle_member_child, parent, false);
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

    private ItemCircleMemberChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivMember, @NonNull ConstraintLayout rootMember,
            @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvPermission) {
        this.rootView = rootView;
        this.ivMember = ivMember;
        this.rootMember = rootMember;
        this.tvNickname = tvNickname;
        this.tvPermission = tvPermission;
    }

    @NonNull
    public static ItemCircleMemberChildBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID so the error can name it.
        int id;
        missingId: {
            // Lookups run iv_member, then tv_nickname, then tv_permission. If tv_nickname is
            // absent, tv_permission is never tried and the error names tv_nickname.
            id = R.id.iv_member;
            RoundedImageView ivMember = ViewBindings.findChildViewById(rootView, id);
            if (ivMember == null) {
                break missingId;
            }

            // The root alias needs no lookup, so id is left unchanged here. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout rootMember = (ConstraintLayout) rootView;

            id = R.id.tv_nickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            return new ItemCircleMemberChildBinding((ConstraintLayout) rootView, ivMember,
                    rootMember, tvNickname, tvPermission);
        }
        // getResourceName turns the int ID back into its package:id/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
