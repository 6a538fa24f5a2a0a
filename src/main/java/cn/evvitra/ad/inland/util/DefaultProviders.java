/*
 * Exposes one shared DefaultProviderFactory and the default Provider kept in ProviderHolder.
 */
package cn.evvitra.ad.inland.util;

public final class DefaultProviders {
    public static final ProviderFactory INSTANCE = new DefaultProviderFactory();

    public static Provider getDefaultProvider() {
        return ProviderHolder.INSTANCE;
    }
}
