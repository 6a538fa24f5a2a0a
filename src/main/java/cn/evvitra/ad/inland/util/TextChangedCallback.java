package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.Nullable;

public interface TextChangedCallback {
    /** @param hasText whether the field holds any text */
    void afterTextChanged(@Nullable String text, boolean hasText);
}
