/*
 * Adds equal spacing around each item of a staggered grid; only the first row, whose adapter
 * positions are below the span count, also gets top spacing, so rows are never spaced twice.
 */
package com.solrino.coach.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public StaggeredDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // The cast requires the parent's layout manager to be a StaggeredGridLayoutManager.
        if (parent.getChildAdapterPosition(view) < ((StaggeredGridLayoutManager)parent.getLayoutManager()).getSpanCount())
            outRect.top = space;
    }
}
