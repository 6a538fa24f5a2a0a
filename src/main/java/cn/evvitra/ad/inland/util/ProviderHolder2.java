/*
 * Holds a volatile Provider, initially a ProviderImpl2 made with null, returned by getInstance.
 */
package cn.evvitra.ad.inland.util;

public final class ProviderHolder2 {
    public static final Provider DEFAULT = new ProviderImpl2(null);
    public static volatile Provider instance = DEFAULT;

    public static Provider getInstance() {
        return instance;
    }
}
