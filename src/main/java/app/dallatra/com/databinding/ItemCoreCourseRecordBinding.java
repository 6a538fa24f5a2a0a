/*
 * Binds item_core_course_record, a ConstraintLayout root (also exposed as rootRedord) containing
 * the nested ConstraintLayout cl_record, a RoundedImageView and two text views. inflate produces
 * the tree, and bind resolves the four child IDs in declaration order. The binding is built only
 * once every one of them is found. The first absent ID stops the sequence and is reported by name
 * in a NullPointerException. Nothing beyond these final view references is stored.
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
 * 答题记录
 */
public final class ItemCoreCourseRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRecord;

    @NonNull
    public final RoundedImageView ivCourse;

    @NonNull
    public final ConstraintLayout rootRedord;

    @NonNull
    public final AppCompatTextView tvRecordScore;

    @NonNull
    public final AppCompatTextView tvRecordTime;

    @NonNull
    public static ItemCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached only on request. attachToParent true with a
        // null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_core_course_record, parent, false);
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

    private ItemCoreCourseRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRecord, @NonNull RoundedImageView ivCourse,
            @NonNull ConstraintLayout rootRedord, @NonNull AppCompatTextView tvRecordScore,
            @NonNull AppCompatTextView tvRecordTime) {
        this.rootView = rootView;
        this.clRecord = clRecord;
        this.ivCourse = ivCourse;
        this.rootRedord = rootRedord;
        this.tvRecordScore = tvRecordScore;
        this.tvRecordTime = tvRecordTime;
    }

    @NonNull
    public static ItemCoreCourseRecordBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its ID so the error can name it.
        int id;
        missingId: {
            // clRecord is searched for among the root's descendants, so it may sit at any depth.
            // Views nested inside it are found by the later lookups in the same way.
            id = R.id.cl_record;
            ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
            if (clRecord == null) {
                break missingId;
            }

            id = R.id.iv_course;
            RoundedImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
            if (ivCourse == null) {
                break missingId;
            }

            // rootRedord is the root itself, not a separate child. The cast runs between lookups,
            // so a wrong root type shows up as ClassCastException only if cl_record and iv_course
            // were both found.
            ConstraintLayout rootRedord = (ConstraintLayout) rootView;

            id = R.id.tv_record_score;
            AppCompatTextView tvRecordScore = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordScore == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            AppCompatTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            return new ItemCoreCourseRecordBinding((ConstraintLayout) rootView, clRecord, ivCourse,
                    rootRedord, tvRecordScore, tvRecordTime);
        }
        // id is the most recent lookup at the break, for example tv_record_time when only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
