// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): only the members this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the position and item of the option the wheel stops on. */
public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
