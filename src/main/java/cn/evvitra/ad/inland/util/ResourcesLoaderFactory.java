/*
 * Creates a new, empty platform ResourcesLoader on each call.
 */
package cn.evvitra.ad.inland.util;

import android.content.res.loader.ResourcesLoader;

public final class ResourcesLoaderFactory {
  public static ResourcesLoader createResourcesLoader() {
    return new ResourcesLoader();
  }
}
