/*
 * Binds the activity_circle_setting layout to nine typed child views under a NestedScrollView
 * root. inflate builds the tree, optionally adds it to a parent, and hands the root to bind. bind
 * resolves every child by ID in a fixed order and constructs the binding only if none is missing.
 * The root itself is never looked up, only cast, so getRoot returns exactly the view given to
 * bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.InfoItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCircleSettingBinding implements ViewBinding {
    /**
     * Same object that bind received. It is held privately and reached only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView btnExitCircle;

    /**
     * circleFunction, circleName and circleNickname share the InfoItemView type and differ only by
     * the ID each is found under.
     */
    @NonNull
    public final InfoItemView circleFunction;

    @NonNull
    public final InfoItemView circleName;

    @NonNull
    public final InfoItemView circleNickname;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBack1;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tvFunctions;

    @NonNull
    public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and parentless, so the caller must add getRoot to a container, for
        // example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachParent) {
        // parent is used here only to build layout parameters. Attaching is done separately below,
        // and it needs a non-null parent when attachParent is true.
        View root = inflater.inflate(R.layout.activity_circle_setting, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityCircleSettingBinding(@NonNull NestedScrollView rootView,
                                         @NonNull AppCompatTextView btnExitCircle,
                                         @NonNull InfoItemView circleFunction,
                                         @NonNull InfoItemView circleName,
                                         @NonNull InfoItemView circleNickname,
                                         @NonNull ConstraintLayout clHeader,
                                         @NonNull RoundedImageView ivAvatar,
                                         @NonNull AppCompatImageView ivBack1,
                                         @NonNull AppCompatTextView tv1,
                                         @NonNull AppCompatTextView tvFunctions) {
        this.rootView = rootView;
        this.btnExitCircle = btnExitCircle;
        this.circleFunction = circleFunction;
        this.circleName = circleName;
        this.circleNickname = circleNickname;
        this.clHeader = clHeader;
        this.ivAvatar = ivAvatar;
        this.ivBack1 = ivBack1;
        this.tv1 = tv1;
        this.tvFunctions = tvFunctions;
    }

    @NonNull
    public static ActivityCircleSettingBinding bind(@NonNull View rootView) {

        // Holds the ID of the lookup in progress. Because it is set before each search, it is
        // definitely assigned at every break and names the failing child in the exception.
        int id;
        missingId: {
            // Lookups run in field order, and the first null skips the rest. A layout missing both
            // btn_exit_circle and tv_1 therefore reports only btn_exit_circle.
            id = R.id.btn_exit_circle;
            AppCompatTextView btnExitCircle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExitCircle == null) {
                break missingId;
            }

            id = R.id.circle_function;
            InfoItemView circleFunction = (InfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (circleFunction == null) {
                break missingId;
            }

            id = R.id.circle_name;
            InfoItemView circleName = (InfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (circleName == null) {
                break missingId;
            }

            id = R.id.circle_nickname;
            InfoItemView circleNickname = (InfoItemView) ViewBindings.findChildViewById(rootView, id);
            if (circleNickname == null) {
                break missingId;
            }

            id = R.id.cl_header;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back_1;
            AppCompatImageView ivBack1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack1 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_functions;
            AppCompatTextView tvFunctions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFunctions == null) {
                break missingId;
            }

            // The root cast happens only after all nine children were found. A top-level view that
            // is not a NestedScrollView throws ClassCastException here rather than the
            // missing-view exception.
            return new ActivityCircleSettingBinding((NestedScrollView) rootView, btnExitCircle,
                    circleFunction, circleName, circleNickname, clHeader, ivAvatar, ivBack1, tv1,
                    tvFunctions);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the absent view by its layout ID rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
