// Stand-in for SideBarView (com.jlertele.sidebar, not served on Maven Central): only the members this app calls.
package com.jlertele.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index of letters. Touching or sliding over it selects the letter under the finger (told
 * with its position, the touch y and the letter), and the listener learns when the touch starts and ends.
 */
public class SideBarView extends View {

    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SideBarListener mListener;
    private int mSelected = -1;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setLetters(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(letters);
        mSelected = -1;
        invalidate();
    }

    public void setSideBarListener(SideBarListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        float cellHeight = (float) getHeight() / mLetters.size();
        float centerOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mSelected ? Color.BLACK : Color.GRAY);
            canvas.drawText(mLetters.get(i), getWidth() / 2f, cellHeight * i + cellHeight / 2 - centerOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onSideTouchState(this, true);
                }
                select(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onSideTouchState(this, false);
                }
                return true;
            default:
                return true;
        }
    }

    private void select(float y) {
        int position = (int) (y / getHeight() * mLetters.size());
        position = Math.max(0, Math.min(position, mLetters.size() - 1));
        if (position == mSelected) {
            return;
        }
        mSelected = position;
        invalidate();
        if (mListener != null) {
            mListener.onSideSelected(this, position, y, mLetters.get(position));
        }
    }

    public interface SideBarListener {
        void onSideSelected(SideBarView view, int position, float y, String text);

        void onSideTouchState(SideBarView view, boolean isTouching);
    }
}
