/*
 * Shared single instance of a ProvidedService that adds no members itself.
 */
package cn.evvitra.ad.inland.util;

public final class DefaultImpl implements ProvidedService {
  public static final ProvidedService INSTANCE = new DefaultImpl();
}
