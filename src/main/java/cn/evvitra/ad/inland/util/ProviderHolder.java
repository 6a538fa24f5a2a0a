/*
 * Static access point: a shared ServiceSupplier plus ServiceDefaults.INSTANCE as the default
 * service.
 */
package cn.evvitra.ad.inland.util;

public final class ProviderHolder {
  public static final ServiceSupplier instance = new DefaultServiceSupplier();

  public static ProvidedService getDefault() {
    return ServiceDefaults.INSTANCE;
  }
}
