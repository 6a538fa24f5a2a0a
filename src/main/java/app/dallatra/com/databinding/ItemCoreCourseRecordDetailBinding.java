/*
 * Holds references to the nine child views of item_core_course_record_detail, whose root is a
 * NestedScrollView: a video view, a progress bar, an option RecyclerView, two FrameLayouts, an
 * image and three text views. inflate builds the tree, and bind resolves every child by ID in a
 * fixed order. A binding is returned only when all nine exist, and the first missing ID ends the
 * search and is named in a NullPointerException. No field aliases the root; it is reachable only
 * through getRoot.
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

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * 答题记录详情
 */
public final class ItemCoreCourseRecordDetailBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so the layout root must be one. bind casts to it only after all
     * lookups succeed.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flTips;

    @NonNull
    public final AppCompatImageView ivSign;

    @NonNull
    public final CircleProgressBar progressBar;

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
    public static ItemCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Used when no parent is known. The root's layout_* attributes then produce no layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching lets the root take the parent's layout
        // params. Attachment, when asked for, happens separately through addView.
        View root = inflater.inflate(R.layout.item_core_course_record_detail, parent, false);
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

    private ItemCoreCourseRecordDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout flContainer, @NonNull FrameLayout flTips,
            @NonNull AppCompatImageView ivSign, @NonNull CircleProgressBar progressBar,
            @NonNull RecyclerView rvOption, @NonNull AppCompatTextView tvExplain,
            @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTips,
            @NonNull ScalableVideoView videoPlayView) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flTips = flTips;
        this.ivSign = ivSign;
        this.progressBar = progressBar;
        this.rvOption = rvOption;
        this.tvExplain = tvExplain;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvTips = tvTips;
        this.videoPlayView = videoPlayView;
    }

    @NonNull
    public static ItemCoreCourseRecordDetailBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID so the error can name it.
        int id;
        missingId: {
            // Nine lookups run in a fixed order. If both tv_tips and video_play_view were missing,
            // only tv_tips would be reported, because the block exits at the first null.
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

            // The R.id constant here is progressBar rather than snake case, and the lookup matches
            // that exact name.
            id = R.id.progressBar;
            CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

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
            // The generic result of findChildViewById is assigned without an explicit cast. A view
            // of another type under this ID therefore fails with ClassCastException at this
            // assignment.
            ScalableVideoView videoPlayView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayView == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs last, so a root of another type passes every
            // lookup and only then fails with ClassCastException.
            return new ItemCoreCourseRecordDetailBinding((NestedScrollView) rootView, flContainer,
                    flTips, ivSign, progressBar, rvOption, tvExplain, tvQuestionTitle, tvTips,
                    videoPlayView);
        }
        // getResourceName turns the int ID back into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
