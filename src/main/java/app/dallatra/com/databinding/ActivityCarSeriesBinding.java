/*
 * Binds the activity_car_series layout to typed view fields. Either inflate overload builds the
 * view tree and passes its root to bind, which casts the root and then looks up each required
 * child by ID before calling the private constructor. The root SmartRefreshLayout is exposed
 * twice, through getRoot and through carBrandDetailRefresh. A binding exists only when every child
 * was found; otherwise bind throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityCarSeriesBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout carBrandDetailRefresh;

    @NonNull
    public final ClassicsHeader clHeader;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public static ActivityCarSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters have no container to resolve against,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static ActivityCarSeriesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent while the next step decides on addView. When attachParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_car_series, parent, false);
        if (attachParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    private ActivityCarSeriesBinding(@NonNull SmartRefreshLayout rootView,
                                     @NonNull SmartRefreshLayout carBrandDetailRefresh,
                                     @NonNull ClassicsHeader clHeader, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.carBrandDetailRefresh = carBrandDetailRefresh;
        this.clHeader = clHeader;
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityCarSeriesBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // The refresh layout is the root itself, so it is cast rather than searched for. A
            // root of any other type throws ClassCastException here, before any child lookup.
            SmartRefreshLayout carBrandDetailRefresh = (SmartRefreshLayout) rootView;

            // id is assigned before each lookup so that, after a break, it still holds the ID of
            // the child that was not found.
            id = R.id.cl_header;
            ClassicsHeader clHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new ActivityCarSeriesBinding((SmartRefreshLayout) rootView, carBrandDetailRefresh,
                    clHeader, recycler);
        }
        // Reached only through break. For example, if the recycler is absent, id is R.id.recycler
        // and the message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
