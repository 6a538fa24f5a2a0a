/*
 * Binds the item_wallet layout, whose ConstraintLayout root holds a RoundedImageView and two
 * AppCompatTextViews. inflate builds that layout and hands the root to bind. bind finds the three
 * children in order and constructs the binding, or throws a NullPointerException with the first
 * missing child's resource name.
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

public final class ItemWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * RoundedImageView comes from the com.makeramen library; bind's assignment throws
     * ClassCastException if the view at iv_goods_record has another type.
     */
    @NonNull
    public final RoundedImageView ivGoodsRecord;

    @NonNull
    public final AppCompatTextView tvKey;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivGoodsRecord,
            @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivGoodsRecord = ivGoodsRecord;
        this.tvKey = tvKey;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not asked to attach, since that would make it return the parent rather
        // than the item root bind expects.
        View root = inflater.inflate(R.layout.item_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it identifies the missing child. If
        // tv_key is absent, the message names tv_key and tv_name is never searched.
        int id;
        missingId: {
            id = R.id.iv_goods_record;
            RoundedImageView ivGoodsRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsRecord == null) {
                break missingId;
            }

            id = R.id.tv_key;
            AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemWalletBinding((ConstraintLayout) rootView, ivGoodsRecord, tvKey, tvName);
        }
        // getResourceName turns the numeric ID into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
