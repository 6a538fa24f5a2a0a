/*
 * Binds the activity_core_course_record_detail layout, a ConstraintLayout root holding nine
 * required children: two constraint groups, two images, a RecyclerViewPager, three text views and
 * a FrameLayout. inflate builds the view tree and calls bind. bind finds each child by ID in
 * declaration order and constructs the binding only once all are present. Any absent child aborts
 * with a NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager;

public final class ActivityCoreCourseRecordDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the root passed to bind, cast to ConstraintLayout after all
     * lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAnswer;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final AppCompatImageView ivIncorrect;

    @NonNull
    public final AppCompatImageView ivRight;

    /**
     * RecyclerViewPager comes from the app's widget package. bind casts the found view to it, so
     * the element with ID rv_pager must be of that class or a ClassCastException follows.
     */
    @NonNull
    public final RecyclerViewPager rvPager;

    @NonNull
    public final AppCompatTextView tvCorrect;

    @NonNull
    public final AppCompatTextView tvIncorrect;

    @NonNull
    public final AppCompatTextView tvNum;

    /**
     * Declared as FrameLayout, so the view with ID view_line must be a FrameLayout or subclass for
     * the cast in bind to succeed.
     */
    @NonNull
    public final FrameLayout viewLine;

    @NonNull
    public static ActivityCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The caller must place getRoot into a window
        // or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static ActivityCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent.
        // addView below then attaches it only on request, and it requires parent to be non-null in
        // that case.
        View root = inflater.inflate(R.layout.activity_core_course_record_detail, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so the only path to an instance is bind, which guarantees that none of the ten
     * arguments is null.
     */
    private ActivityCoreCourseRecordDetailBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ConstraintLayout clAnswer,
                                                  @NonNull ConstraintLayout clCard,
                                                  @NonNull AppCompatImageView ivIncorrect,
                                                  @NonNull AppCompatImageView ivRight,
                                                  @NonNull RecyclerViewPager rvPager,
                                                  @NonNull AppCompatTextView tvCorrect,
                                                  @NonNull AppCompatTextView tvIncorrect,
                                                  @NonNull AppCompatTextView tvNum,
                                                  @NonNull FrameLayout viewLine) {
        this.rootView = rootView;
        this.clAnswer = clAnswer;
        this.clCard = clCard;
        this.ivIncorrect = ivIncorrect;
        this.ivRight = ivRight;
        this.rvPager = rvPager;
        this.tvCorrect = tvCorrect;
        this.tvIncorrect = tvIncorrect;
        this.tvNum = tvNum;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityCoreCourseRecordDetailBinding bind(@NonNull View rootView) {

        // Set before each search and read only after a break, so it always names the single lookup
        // that returned null.
        int id;
        missingId: {
            // Lookups follow field order, and the first null ends the block. If tv_num and
            // view_line are both missing, only tv_num is reported.
            id = R.id.cl_answer;
            ConstraintLayout clAnswer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAnswer == null) {
                break missingId;
            }

            id = R.id.cl_card;
            ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.iv_incorrect;
            AppCompatImageView ivIncorrect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIncorrect == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.rv_pager;
            RecyclerViewPager rvPager = (RecyclerViewPager) ViewBindings.findChildViewById(rootView, id);
            if (rvPager == null) {
                break missingId;
            }

            id = R.id.tv_correct;
            AppCompatTextView tvCorrect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCorrect == null) {
                break missingId;
            }

            id = R.id.tv_incorrect;
            AppCompatTextView tvIncorrect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIncorrect == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.view_line;
            FrameLayout viewLine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            return new ActivityCoreCourseRecordDetailBinding((ConstraintLayout) rootView, clAnswer,
                    clCard, ivIncorrect, ivRight, rvPager, tvCorrect, tvIncorrect, tvNum, viewLine);
        }
        // getResourceName converts the failing numeric id into a readable resource name. For
        // example, a missing iv_right yields a message ending in that entry's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
