/*
 * Default methods route every page-state change to the one StatusLayout the implementer returns.
 */
package cn.evvitra.ad.inland.util;

import com.solrino.coach.widget.status.StatusLayout;

import org.jetbrains.annotations.Nullable;

/**
 * A screen whose content sits in a StatusLayout: it switches that layout between loading, content,
 * empty and error.
 */
public interface PageHost {

    /**
     * Read again on each call, so it must be non-null whenever a default method runs.
     */
    StatusLayout getStatusLayout();

    default void showLoading() {
        getStatusLayout().showLoading();
    }

    default void showComplete() {
        getStatusLayout().showContent();
    }

    default void showEmpty() {
        getStatusLayout().showEmpty(null);
    }

    default void showEmpty(@Nullable CharSequence hint) {
        getStatusLayout().showEmpty(hint);
    }

    default void showEmpty(int hintId) {
        // Resolves the string through the layout's own context before passing the text on.
        getStatusLayout().showEmpty(getStatusLayout().getContext().getString(hintId));
    }

    default void showError(@Nullable StatusLayout.OnRetryListener listener) {
        getStatusLayout().showError(listener);
    }

    default void setMainBg(int color) {
        getStatusLayout().setMainBg(color);
    }
}
