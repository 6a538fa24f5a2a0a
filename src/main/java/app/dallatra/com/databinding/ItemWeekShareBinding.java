/*
 * Binds the item_week_share layout: a ConstraintLayout root with a LinearLayout, a RecyclerView
 * and two AppCompatTextViews beneath it. Both inflate overloads end in bind, which resolves the
 * four children in order. bind either constructs the binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

public final class ItemWeekShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final AppCompatTextView tvCourseTitle;

    /**
     * Held as an AppCompatTextView, so the view at view_line in this layout must be that type or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView viewLine;

    private ItemWeekShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMore,
            @NonNull RecyclerView rvVideo, @NonNull AppCompatTextView tvCourseTitle,
            @NonNull AppCompatTextView viewLine) {
        this.rootView = rootView;
        this.llMore = llMore;
        this.rvVideo = rvVideo;
        this.tvCourseTitle = tvCourseTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeekShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * unconditionally.
     */
    @NonNull
    public static ItemWeekShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not asked to attach, since that would return the parent; the parent
        // still gives the root its layout params.
        View root = inflater.inflate(R.layout.item_week_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekShareBinding bind(@NonNull View rootView) {
        // Carries the current lookup's ID out of the labeled block. For example, a break at
        // rv_video leaves id equal to R.id.rv_video for the message.
        int id;
        missingId: {
            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.rv_video;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            AppCompatTextView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // All four children are non-null here; the root cast needs a ConstraintLayout.
            return new ItemWeekShareBinding((ConstraintLayout) rootView, llMore, rvVideo, tvCourseTitle, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
