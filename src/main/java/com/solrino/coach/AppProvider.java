/*
 * Static accessor returning the App singleton from App.Companion.instance().
 */
package com.solrino.coach;

import org.jetbrains.annotations.NotNull;

public final class AppProvider {
    @NotNull
    public static final App getApp() {
        return App.Companion.instance();
    }
}
