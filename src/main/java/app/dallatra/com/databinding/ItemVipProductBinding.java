/*
 * Binds the item_vip_product layout: a ConstraintLayout root holding one LinearLayout, two
 * RecyclerViews and one AppCompatImageView, each exposed as a public final field. inflate creates
 * the layout and passes its root to bind. bind fetches the four children in declaration order and
 * builds the instance. If any child is absent it throws a NullPointerException carrying that
 * child's resource name instead.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemVipProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llEquity;

    @NonNull
    public final RecyclerView rvProduct;

    @NonNull
    public final RecyclerView rvProductEquity;

    /**
     * Held as an AppCompatImageView; bind's assignment throws ClassCastException if the view found
     * at tv_equity_title has another type.
     */
    @NonNull
    public final AppCompatImageView tvEquityTitle;

    private ItemVipProductBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llEquity,
            @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvProductEquity,
            @NonNull AppCompatImageView tvEquityTitle) {
        this.rootView = rootView;
        this.llEquity = llEquity;
        this.rvProduct = rvProduct;
        this.rvProductEquity = rvProductEquity;
        this.tvEquityTitle = tvEquityTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with true, the direct parent.addView
     * call needs a real parent.
     */
    @NonNull
    public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the new layout root, which bind needs, while the
        // parent still supplies layout params; attaching is done by addView below.
        View root = inflater.inflate(R.layout.item_vip_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipProductBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so the code after the labeled block knows which
        // child was missing. For example, if rv_product is absent, id equals R.id.rv_product when
        // the exception is built.
        int id;
        missingId: {
            id = R.id.ll_equity;
            LinearLayout llEquity = ViewBindings.findChildViewById(rootView, id);
            if (llEquity == null) {
                break missingId;
            }

            id = R.id.rv_product;
            RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvProduct == null) {
                break missingId;
            }

            id = R.id.rv_product_equity;
            RecyclerView rvProductEquity = ViewBindings.findChildViewById(rootView, id);
            if (rvProductEquity == null) {
                break missingId;
            }

            id = R.id.tv_equity_title;
            AppCompatImageView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEquityTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the given root is not a
            // ConstraintLayout.
            return new ItemVipProductBinding((ConstraintLayout) rootView, llEquity, rvProduct, rvProductEquity,
                    tvEquityTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
