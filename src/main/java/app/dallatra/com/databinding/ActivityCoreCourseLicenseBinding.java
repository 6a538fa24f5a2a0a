/*
 * Binds the activity_core_course_license layout, whose root is a StatusLayout wrapping a refresh
 * layout, a header and a RecyclerView. inflate hands the new root to bind. bind looks up three
 * children by ID and takes the status layout from the root itself. Each child lookup must succeed
 * before the constructor runs, or bind throws naming the first missing ID.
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

public final class ActivityCoreCourseLicenseBinding implements ViewBinding {
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final ClassicsHeader clHeader;

    @NonNull
    public final SmartRefreshLayout corecourseLicenseRefresh;

    /**
     * Refers to the same object as rootView, because bind casts the root to fill it instead of
     * searching for a child.
     */
    @NonNull
    public final StatusLayout corecourseLicenseStatus;

    @NonNull
    public final RecyclerView rvCorecourseLicense;

    @NonNull
    public static ActivityCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller is responsible for placing getRoot into the view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static ActivityCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachParent) {
        // parent only supplies layout parameters here. When attachParent is true, addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_core_course_license, parent, false);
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

    private ActivityCoreCourseLicenseBinding(@NonNull StatusLayout rootView,
                                             @NonNull ClassicsHeader clHeader,
                                             @NonNull SmartRefreshLayout corecourseLicenseRefresh,
                                             @NonNull StatusLayout corecourseLicenseStatus,
                                             @NonNull RecyclerView rvCorecourseLicense) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.corecourseLicenseRefresh = corecourseLicenseRefresh;
        this.corecourseLicenseStatus = corecourseLicenseStatus;
        this.rvCorecourseLicense = rvCorecourseLicense;
    }

    @NonNull
    public static ActivityCoreCourseLicenseBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // id is updated before every search so that a break leaves it pointing at the child
            // that could not be found.
            id = R.id.cl_header;
            ClassicsHeader clHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.corecourse_license_refresh;
            SmartRefreshLayout corecourseLicenseRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (corecourseLicenseRefresh == null) {
                break missingId;
            }

            // No ID lookup and no break: the root is the status layout. A root of another type
            // throws ClassCastException at this point, even though later lookups have not run.
            StatusLayout corecourseLicenseStatus = (StatusLayout) rootView;

            id = R.id.rv_corecourse_license;
            RecyclerView rvCorecourseLicense = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCorecourseLicense == null) {
                break missingId;
            }

            // Both the first and fourth constructor arguments come from the same root cast.
            return new ActivityCoreCourseLicenseBinding((StatusLayout) rootView, clHeader,
                    corecourseLicenseRefresh, corecourseLicenseStatus, rvCorecourseLicense);
        }
        // Reached only when one of the three lookups returned null. The message names that view's
        // resource, for example rv_corecourse_license if the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
