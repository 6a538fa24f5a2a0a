// Stand-in for the hjq base library's resources (not served on Maven Central): only the ones this app uses.
package com.hjq.base;

/**
 * Each entry is the app's resource of the same name, so these ids resolve in the app's resource table.
 * The values are declared in res/values/hjq_base.xml beside this folder.
 */
public final class R {
    public static final class color {
        public static final int black = app.dallatra.com.R.color.black;
        public static final int black40 = app.dallatra.com.R.color.black40;
        public static final int black60 = app.dallatra.com.R.color.black60;
        public static final int color_green80 = app.dallatra.com.R.color.color_green80;
        public static final int transparent = app.dallatra.com.R.color.transparent;
        public static final int white60 = app.dallatra.com.R.color.white60;
    }

    public static final class dimen {
        public static final int dp_2 = app.dallatra.com.R.dimen.dp_2;
        public static final int dp_10 = app.dallatra.com.R.dimen.dp_10;
        public static final int dp_38 = app.dallatra.com.R.dimen.dp_38;
        public static final int dp_300 = app.dallatra.com.R.dimen.dp_300;
    }
}
