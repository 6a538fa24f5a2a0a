/*
 * Holds typed references to the views of the item_vip_pay layout so callers can reach them without
 * repeated lookups. Callers get an instance from inflate, which builds the layout and then hands
 * its root to bind, or from bind alone when the view tree already exists. bind looks up ten child
 * views by ID in a fixed order. If one is absent it throws a NullPointerException naming the first
 * missing ID; only when every lookup succeeds does it call the private constructor. The instance
 * keeps only these final view references, taken from the tree as it was at bind time.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemVipPayBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView cbAlipay;

    @NonNull
    public final AppCompatImageView cbWechat;

    @NonNull
    public final ConstraintLayout clAlipay;

    @NonNull
    public final ConstraintLayout clPayMethod;

    @NonNull
    public final ConstraintLayout clWechat;

    @NonNull
    public final AppCompatImageView ivAlipay;

    @NonNull
    public final AppCompatImageView ivWechat;

    /**
     * Typed as plain View, so only View-level methods are available on it without a cast.
     */
    @NonNull
    public final View payView;

    @NonNull
    public final AppCompatTextView tvAlipay;

    @NonNull
    public final AppCompatTextView tvWechat;

    /**
     * Only bind calls this, after checking every view for null, and the views are stored
     * unchanged.
     */
    private ItemVipPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cbAlipay,
            @NonNull AppCompatImageView cbWechat, @NonNull ConstraintLayout clAlipay,
            @NonNull ConstraintLayout clPayMethod, @NonNull ConstraintLayout clWechat,
            @NonNull AppCompatImageView ivAlipay, @NonNull AppCompatImageView ivWechat, @NonNull View payView,
            @NonNull AppCompatTextView tvAlipay, @NonNull AppCompatTextView tvWechat) {
        this.rootView = rootView;
        this.cbAlipay = cbAlipay;
        this.cbWechat = cbWechat;
        this.clAlipay = clAlipay;
        this.clPayMethod = clPayMethod;
        this.clWechat = clWechat;
        this.ivAlipay = ivAlipay;
        this.ivWechat = ivWechat;
        this.payView = payView;
        this.tvAlipay = tvAlipay;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the returned root gets no
     * layout params from a parent.
     */
    @NonNull
    public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because parent.addView is called on
     * it directly.
     */
    @NonNull
    public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, because attaching would make it return the parent
        // instead of the layout's own root. The parent is still passed so the root gets layout
        // params generated by it; attachment happens in the next step by hand.
        View root = inflater.inflate(R.layout.item_vip_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a ConstraintLayout, because of the cast at
     * construction.
     */
    @NonNull
    public static ItemVipPayBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, when a break leaves the labeled block, it
        // still holds the ID that failed. For example, if cb_alipay is found but cb_wechat is
        // absent, id equals R.id.cb_wechat at the throw.
        int id;
        missingId: {
            id = R.id.cb_alipay;
            // findChildViewById searches the descendants of rootView, not rootView itself, so none
            // of these IDs may sit on the root.
            AppCompatImageView cbAlipay = ViewBindings.findChildViewById(rootView, id);
            if (cbAlipay == null) {
                break missingId;
            }

            id = R.id.cb_wechat;
            AppCompatImageView cbWechat = ViewBindings.findChildViewById(rootView, id);
            if (cbWechat == null) {
                break missingId;
            }

            id = R.id.cl_alipay;
            ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
            if (clAlipay == null) {
                break missingId;
            }

            id = R.id.cl_pay_method;
            ConstraintLayout clPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (clPayMethod == null) {
                break missingId;
            }

            id = R.id.cl_wechat;
            ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
            if (clWechat == null) {
                break missingId;
            }

            id = R.id.iv_alipay;
            AppCompatImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.pay_view;
            View payView = ViewBindings.findChildViewById(rootView, id);
            if (payView == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            AppCompatTextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            AppCompatTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new ItemVipPayBinding((ConstraintLayout) rootView, cbAlipay, cbWechat, clAlipay, clPayMethod,
                    clWechat, ivAlipay, ivWechat, payView, tvAlipay, tvWechat);
        }
        // Converts the failed numeric ID to its resource name, so the exception message reads as a
        // layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
