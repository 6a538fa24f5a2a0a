/*
 * Measures a GridLayoutManager so its RecyclerView can size itself to its content. onMeasure
 * measures one item per adapter position and sums one item extent per row (vertical) or per column
 * (horizontal) along the layout axis. Across the axis it uses the first item's size.
 * measureFirstItem writes each result into the shared itemSize array, which onMeasure reads right
 * after each call. An EXACTLY spec in either direction replaces the computed size with the spec's
 * own size.
 */
package com.solrino.coach.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Holds width at [0] and height at [1], margins included; each measureFirstItem call
     * overwrites it, so read it before the next call.
     */
    public final int[] itemSize = new int[2];
    public final RecyclerView.State recyclerState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * The position only checks the call against the item count; the view fetched and measured is
     * always the one at adapter position 0, so every call yields the same size. Padding is taken
     * off the child specs, margins are added to the measured size, and the view goes back to the
     * recycler. Any exception is printed and leaves the into array unchanged.
     */
    public final void measureFirstItem(RecyclerView.Recycler recycler, int position, int widthSpec,
                                  int heightSpec, int[] into) {
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    into[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    into[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            // The specs use UNSPECIFIED mode, so the item is not limited by the parent's available
            // size.
            measureFirstItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
            if (getOrientation() == HORIZONTAL) {
                // Only the first item of each row adds to the total: with span 3, 7 items and item
                // height 100, i = 0, 3 and 6 give a height of 300.
                if (i % span == 0) {
                    width = width + itemSize[0];
                }
                // The cross-axis size comes from the first item alone; with no items both sizes
                // stay 0.
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }

        }

        // AT_MOST and UNSPECIFIED specs both keep the computed size, even if it is larger than the
        // spec's size.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(width, height);
    }
}
