/*
 * Binds item_core_course_test, a NestedScrollView root holding a submit text view, two
 * FrameLayouts, an image, an option RecyclerView, three more text views and a ScalableVideoView.
 * inflate creates the tree and hands it to bind. bind looks up the nine child IDs in order and
 * constructs the binding only after all are found. A missing ID stops the search at once and is
 * named in a NullPointerException. The fields are final and set only in the private constructor,
 * so a binding always refers to the views of one inflated tree.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * 练习题目
 */
public final class ItemCoreCourseTestBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView btnSubmit;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flTips;

    @NonNull
    public final AppCompatImageView ivSign;

    @NonNull
    public final RecyclerView rvOption;

    @NonNull
    public final AppCompatTextView tvExplain;

    @NonNull
    public final AppCompatTextView tvQuestionTitle;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final ScalableVideoView videoPlayView;

    @NonNull
    public static ItemCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, the only call form where a null parent is
        // permitted.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the root is added by
        // addView below, so it is attached exactly once.
        View root = inflater.inflate(R.layout.item_core_course_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    private ItemCoreCourseTestBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView btnSubmit, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout flTips, @NonNull AppCompatImageView ivSign,
            @NonNull RecyclerView rvOption, @NonNull AppCompatTextView tvExplain,
            @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTips,
            @NonNull ScalableVideoView videoPlayView) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.flContainer = flContainer;
        this.flTips = flTips;
        this.ivSign = ivSign;
        this.rvOption = rvOption;
        this.tvExplain = tvExplain;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvTips = tvTips;
        this.videoPlayView = videoPlayView;
    }

    @NonNull
    public static ItemCoreCourseTestBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID so the error can name it.
        int id;
        missingId: {
            // btn_submit is bound as AppCompatTextView, so the layout element must be that type or
            // a subclass, or the assignment throws ClassCastException.
            id = R.id.btn_submit;
            AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_tips;
            FrameLayout flTips = ViewBindings.findChildViewById(rootView, id);
            if (flTips == null) {
                break missingId;
            }

            id = R.id.iv_sign;
            AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            // rv_option is resolved like the others. A layout that moves it inside fl_container
            // still binds, since each lookup searches the full subtree below the root.
            id = R.id.rv_option;
            RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
            if (rvOption == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_question_title;
            AppCompatTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.video_play_view;
            ScalableVideoView videoPlayView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayView == null) {
                break missingId;
            }

            // The root is cast only here, after all nine lookups. A root that is not a
            // NestedScrollView throws ClassCastException rather than the missing-view error.
            return new ItemCoreCourseTestBinding((NestedScrollView) rootView, btnSubmit,
                    flContainer, flTips, ivSign, rvOption, tvExplain, tvQuestionTitle, tvTips,
                    videoPlayView);
        }
        // id holds the failed lookup, giving a message ending in :id/video_play_view when only the
        // video view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
