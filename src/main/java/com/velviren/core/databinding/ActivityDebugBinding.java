/*
 * Binds the activity_debug layout under a LinearLayout root. The layout holds a pager with tabs,
 * three status TextViews, four Buttons, and two RadioGroups of two RadioButtons each. Its layout
 * and ids come from the app-level R imported here, not the core R of this package. inflate creates
 * the tree and passes it to bind, which looks up the fifteen children in a fixed order. bind
 * either builds the binding or throws a NullPointerException for the first child that is absent.
 * Instances only hold view references; they add no listeners and keep no other state.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import app.dallatra.com.R;

/**
 * Holds the pager, tabs and the DebugActivity views of activity_debug; all are non-null once bind returns.
 */
public final class ActivityDebugBinding implements ViewBinding {
    /**
     * Root LinearLayout, returned unchanged by getRoot; bind casts the view it receives to this
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSpeeds;

    @NonNull
    public final TextView tvSyncJourney;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final Button btnEnd;

    @NonNull
    public final Button btnFence;

    @NonNull
    public final Button btnAddFence;

    /**
     * The two groups and their buttons are looked up independently. bind checks only that each id
     * exists somewhere under the root, not that rbRelease and rbDebug sit inside rgCheck or rbOff
     * and rbOn inside rgLog.
     */
    @NonNull
    public final RadioGroup rgCheck;

    @NonNull
    public final RadioButton rbRelease;

    @NonNull
    public final RadioButton rbDebug;

    @NonNull
    public final RadioGroup rgLog;

    @NonNull
    public final RadioButton rbOff;

    @NonNull
    public final RadioButton rbOn;

    /**
     * Private, so instances come only from bind, which passes each view in the same order it
     * looked them up.
     */
    private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabs, @NonNull TextView tvStatus, @NonNull TextView tvSpeeds,
            @NonNull TextView tvSyncJourney, @NonNull Button btnStart, @NonNull Button btnEnd,
            @NonNull Button btnFence, @NonNull Button btnAddFence, @NonNull RadioGroup rgCheck,
            @NonNull RadioButton rbRelease, @NonNull RadioButton rbDebug, @NonNull RadioGroup rgLog,
            @NonNull RadioButton rbOff, @NonNull RadioButton rbOn) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
        this.tvStatus = tvStatus;
        this.tvSpeeds = tvSpeeds;
        this.tvSyncJourney = tvSyncJourney;
        this.btnStart = btnStart;
        this.btnEnd = btnEnd;
        this.btnFence = btnFence;
        this.btnAddFence = btnAddFence;
        this.rgCheck = rgCheck;
        this.rbRelease = rbRelease;
        this.rbDebug = rbDebug;
        this.rgLog = rgLog;
        this.rbOff = rbOff;
        this.rbOn = rbOn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false even when the caller wants attaching; the root is
        // added with addView below instead. A true flag with a null parent ends in a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error names the missing view.
        int id;
        missingId: {
            // Checks run in declaration order, pager first and rb_on last. The first lookup that
            // returns null leaves the labeled block with id still set to that view, so later ids
            // are never examined.
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_speeds;
            TextView tvSpeeds = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeeds == null) {
                break missingId;
            }

            id = R.id.tv_sync_journey;
            TextView tvSyncJourney = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncJourney == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.btn_end;
            Button btnEnd = ViewBindings.findChildViewById(rootView, id);
            if (btnEnd == null) {
                break missingId;
            }

            id = R.id.btn_fence;
            Button btnFence = ViewBindings.findChildViewById(rootView, id);
            if (btnFence == null) {
                break missingId;
            }

            id = R.id.btn_add_fence;
            Button btnAddFence = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFence == null) {
                break missingId;
            }

            id = R.id.rg_check;
            RadioGroup rgCheck = ViewBindings.findChildViewById(rootView, id);
            if (rgCheck == null) {
                break missingId;
            }

            // A RadioButton inside a group is found like any other descendant. A missing
            // rb_release is therefore reported even though rg_check was found just before it.
            id = R.id.rb_release;
            RadioButton rbRelease = ViewBindings.findChildViewById(rootView, id);
            if (rbRelease == null) {
                break missingId;
            }

            id = R.id.rb_debug;
            RadioButton rbDebug = ViewBindings.findChildViewById(rootView, id);
            if (rbDebug == null) {
                break missingId;
            }

            id = R.id.rg_log;
            RadioGroup rgLog = ViewBindings.findChildViewById(rootView, id);
            if (rgLog == null) {
                break missingId;
            }

            id = R.id.rb_off;
            RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
            if (rbOff == null) {
                break missingId;
            }

            id = R.id.rb_on;
            RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
            if (rbOn == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new ActivityDebugBinding((LinearLayout) rootView, pager, tabs, tvStatus, tvSpeeds,
                    tvSyncJourney, btnStart, btnEnd, btnFence, btnAddFence, rgCheck, rbRelease, rbDebug, rgLog,
                    rbOff, rbOn);
        }
        // getResourceName turns the stored id into its full package:type/entry name. For example,
        // when tv_speeds is absent but pager, tabs and tv_status were found, the text ends with
        // the resource name of tv_speeds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
