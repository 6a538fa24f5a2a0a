/*
 * Passes each finished edit of a text field to an optional callback, as the new text plus whether
 * the field now holds any.
 */
package cn.evvitra.ad.inland.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/** Passes the field's text, after each change, to its callback. */
public class TextChangedWatcher implements TextWatcher {
    private TextChangedCallback textChangedCallback;

    public TextChangedCallback getTextChangedCallback() {
        return textChangedCallback;
    }

    public void setTextChangedCallback(TextChangedCallback textChangedCallback) {
        this.textChangedCallback = textChangedCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textChangedCallback != null) {
            // A null Editable reports null text with hasText false, while an empty one reports an
            // empty string with false.
            textChangedCallback.afterTextChanged(s == null ? null : s.toString(), !TextUtils.isEmpty(s));
        }
    }
}
