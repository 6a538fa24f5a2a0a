/*
 * Exposes the four children of the item_vip_record layout (three AppCompatTextViews and one plain
 * View) plus its ConstraintLayout root. Instances come only from bind, reached directly or through
 * either inflate overload. bind checks the children in the order tv_desc, tv_order_name, tv_time,
 * view_line and stops at the first one not found, throwing with its resource name.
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

public final class ItemVipRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvOrderName;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * A plain View, so only View-level properties can be set on it without casting.
     */
    @NonNull
    public final View viewLine;

    private ItemVipRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvOrderName, @NonNull AppCompatTextView tvTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvOrderName = tvOrderName;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate with a null parent and no attachment.
     */
    @NonNull
    public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching inside inflate keeps the return value as the item root rather than the
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.item_vip_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRecordBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the missing child. For example, it
        // holds R.id.tv_time when tv_desc and tv_order_name were found but tv_time was not.
        int id;
        missingId: {
            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_order_name;
            AppCompatTextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded; the cast requires a ConstraintLayout root.
            return new ItemVipRecordBinding((ConstraintLayout) rootView, tvDesc, tvOrderName, tvTime, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
