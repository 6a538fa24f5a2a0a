// Stand-in for VerificationCodeInputView (com.wynsbin.vciv, not served on Maven Central): only the members this app calls.
package com.wynsbin.vciv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes, one digit each, over a hidden input field. Each typed digit fills the next box and
 * calls onInput; when every box is filled onComplete gets the code. The box count is the layout's
 * vciv_et_number attribute, 6 when the layout gives none.
 */
public class VerificationCodeInputView extends FrameLayout {

    private static final int DEFAULT_NUMBER = 6;

    private final TextView[] mBoxes;
    private final EditText mEditText;
    private OnInputListener mOnInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int number = readNumber(attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes = new TextView[number];
        int gap = dp(8);
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(4));
            background.setStroke(dp(1), Color.GRAY);
            box.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(48), 1f);
            params.leftMargin = i == 0 ? 0 : gap;
            row.addView(box, params);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }

    /** Empties every box. */
    public void clearCode() {
        mEditText.setText("");
    }

    private void onCodeChanged(String code) {
        for (int i = 0; i < mBoxes.length; i++) {
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (code.isEmpty() || mOnInputListener == null) {
            return;
        }
        if (code.length() == mBoxes.length) {
            mOnInputListener.onComplete(code);
        } else {
            mOnInputListener.onInput();
        }
    }

    /**
     * Reads only vciv_et_number, raising any value below 1 to 1. The library's other vciv_ layout
     * attributes, such as its box size, colors and input type, have no effect here, so every box
     * is 48dp high with a gray 1dp outline and input is always numeric.
     */
    private static int readNumber(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("vciv_et_number".equals(attrs.getAttributeName(i))) {
                    return Math.max(1, attrs.getAttributeIntValue(i, DEFAULT_NUMBER));
                }
            }
        }
        return DEFAULT_NUMBER;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }
}
