/*
 * Holds one process-wide pair of API clients, a main service and an rp service, created lazily on
 * first access to instanceLazy. The SYNCHRONIZED lazy mode makes concurrent first callers share a
 * single instance. The constructor picks both base addresses from AdConfig2.getCacheEnabled(). It
 * uses the plain-HTTP IP endpoints when that returns true, and the HTTPS hosts otherwise.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public final class AppInitStore {
   @NotNull
   public static final AdEmptyStub Companion = new AdEmptyStub(null);
   @NotNull
   public static final Lazy<AppInitStore> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppInitStore::createInstance);

   public static final Lazy<AppInitStore> getInstanceLazy() {
      return AppInitStore.instanceLazy;
   }

   @NotNull
   public final ApiService mainServer;
   @NotNull
   public final ApiService rpServer;

   public static final ApiService getRpServer(AppInitStore store) {
	   return store.rpServer;
   }

   public static final ApiService getMainServer(AppInitStore store) {
	   return store.mainServer;
   }

   public static final AppInitStore createInstance() {
		return new AppInitStore();
	}

   public AppInitStore() {
      String mainUrl = AdConfig2.getCacheEnabled() ? "http://203.0.113.10:18010" : "https://app.sdk-service.example";
      this.mainServer = ApiClientFactory.createApi(mainUrl);
      this.rpServer = ApiClientFactory.createApi(AdConfig2.getCacheEnabled() ? "http://203.0.113.11:50012" : "https://rp.sdk-service.example");
   }
}
