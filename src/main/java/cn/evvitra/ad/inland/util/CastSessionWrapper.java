/*
 * Both constructors hand the base session the same value from a Cast internal factory and keep no
 * state of their own.
 */
package cn.evvitra.ad.inland.util;

public final class CastSessionWrapper extends BaseCastSession implements SessionCallbacks {
    public CastSessionWrapper() {
        super(com.google.android.gms.internal.cast.x.s());
    }

    public CastSessionWrapper(SwitchMap switchMap) {
        super(com.google.android.gms.internal.cast.x.s());
    }
}
