// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** A wheel of options (the platform NumberPicker showing each item's text); the first is selected at first. */
public class OptionWheelLayout extends LinearLayout {

    private final NumberPicker mPicker;
    private final List<Object> mData = new ArrayList<>();
    private OnOptionSelectedListener mListener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The wheel is the platform NumberPicker rather than the library's own wheel view, so its
        // look and scrolling are the platform's.
        mPicker = new NumberPicker(context);
        mPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mPicker.setWrapSelectorWheel(false);
        mPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (mListener != null && newValue < mData.size()) {
                mListener.onOptionSelected(newValue, mData.get(newValue));
            }
        });
        addView(mPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        String[] labels = new String[Math.max(1, mData.size())];
        labels[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            labels[i] = String.valueOf(mData.get(i));
        }
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        mPicker.setMaxValue(labels.length - 1);
        mPicker.setDisplayedValues(labels);
        mPicker.setValue(0);
        mPicker.setWrapSelectorWheel(false);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        mListener = listener;
    }
}
