/*
 * Binds the activity_core_course_record layout: a StatusLayout root that holds a header, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree and delegates to bind. bind
 * resolves the three children by ID and reuses the root as the status layout. The binding is only
 * constructed when every lookup succeeds; otherwise a NullPointerException names the missing view.
 */
package app.dallatra.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dallatra.com.R;

import com.solrino.coach.widget.status.StatusLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityCoreCourseRecordBinding implements ViewBinding {
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final ClassicsHeader clHeader;

    @NonNull
    public final SmartRefreshLayout corecourseRecordRefresh;

    /**
     * Same instance as rootView. It is exposed publicly under a layout-specific name, while
     * getRoot returns the privately held reference.
     */
    @NonNull
    public final StatusLayout corecourseRecordStatus;

    @NonNull
    public final RecyclerView rvCorecourseRecord;

    @NonNull
    public static ActivityCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with a null parent and no attach, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static ActivityCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachParent) {
        // Attachment is deferred to the addView below so that bind always receives the inflated
        // root itself. attachParent set to true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_core_course_record, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    private ActivityCoreCourseRecordBinding(@NonNull StatusLayout rootView,
                                            @NonNull ClassicsHeader clHeader,
                                            @NonNull SmartRefreshLayout corecourseRecordRefresh,
                                            @NonNull StatusLayout corecourseRecordStatus,
                                            @NonNull RecyclerView rvCorecourseRecord) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.corecourseRecordRefresh = corecourseRecordRefresh;
        this.corecourseRecordStatus = corecourseRecordStatus;
        this.rvCorecourseRecord = rvCorecourseRecord;
    }

    @NonNull
    public static ActivityCoreCourseRecordBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The order of lookups fixes which ID is reported when several are missing: the header
            // is checked first, then the refresh layout, then the list.
            id = R.id.cl_header;
            ClassicsHeader clHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.corecourse_record_refresh;
            SmartRefreshLayout corecourseRecordRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (corecourseRecordRefresh == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it cannot trigger the missing-view path.
            // A wrong root type fails here with ClassCastException.
            StatusLayout corecourseRecordStatus = (StatusLayout) rootView;

            id = R.id.rv_corecourse_record;
            RecyclerView rvCorecourseRecord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCorecourseRecord == null) {
                break missingId;
            }

            // The same root cast is passed both as rootView and as corecourseRecordStatus.
            return new ActivityCoreCourseRecordBinding((StatusLayout) rootView, clHeader,
                    corecourseRecordRefresh, corecourseRecordStatus, rvCorecourseRecord);
        }
        // Only reached via break, with id still holding the value set just before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
