/*
 * Builds an HTTP stack on the platform HttpEngine with HTTP/2, QUIC, stale-DNS use and connection
 * migration enabled. It chooses a disk cache when a storage directory exists and an in-memory
 * cache when it does not, both sized by the configured cache size. Requests become CronetCall
 * objects tied to this wrapper. A bounded pool of weak buffer references lets buffers be reused
 * without keeping them from being collected. Shutdown stops the base stack first and then the
 * engine.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;
import android.net.http.ConnectionMigrationOptions;
import android.net.http.DnsOptions;
import android.net.http.HttpEngine;
import android.net.http.QuicOptions;
import android.net.http.UrlResponseInfo;

import androidx.core.util.Supplier;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;

import org.belvelix.android.origin.core.OriginCore;

public final class CronetEngineWrapper extends HttpStack {
  public final HttpEngine httpEngine;

  /**
   * The pool holds at most 256 WeakReference entries to ByteBuffers.
   */
  public final ArrayBlockingQueue bufferPool;

  @Override
  public final boolean isCompleted(HttpCall call) {
    // This cast assumes every call came from createRequest. Any other HttpCall type throws
    // ClassCastException.
    return ((CronetCall) call).isFinished();
  }

  public CronetEngineWrapper(OriginCore coreSdk, Context context,
                                          HttpStackConfig options) {
    super(coreSdk, 256);
    File storageDir = getStorageDirectory();
    long maximumCacheSize = options.cacheSize;

    HttpEngine.Builder builder =
        new HttpEngine.Builder(context);

    DnsOptions.Builder dnsOptions = new DnsOptions.Builder()
      .setUseHttpStackDnsResolver(1)
      .setStaleDns(1)
      .setStaleDnsOptions(new DnsOptions.StaleDnsOptions.Builder()
        .setAllowCrossNetworkUsage(1)
        .setUseStaleOnNameNotResolved(1)
        .build());

    if (storageDir != null) {
      builder.setStoragePath(storageDir.getAbsolutePath());
      int cacheMode = HttpEngine.Builder.HTTP_CACHE_DISK;
      builder.setEnableHttpCache(cacheMode, maximumCacheSize);
      // The host cache is persisted only when disk storage exists.
      dnsOptions.setPersistHostCache(1);
    } else {
      int cacheMode = HttpEngine.Builder.HTTP_CACHE_IN_MEMORY;
      builder.setEnableHttpCache(cacheMode, maximumCacheSize);
    }

    builder
      .setEnableHttp2(true)
      .setEnableQuic(true)
      .setDnsOptions(dnsOptions.build())
      .setConnectionMigrationOptions(new ConnectionMigrationOptions.Builder()
        .setAllowNonDefaultNetworkUsage(1)
        .setDefaultNetworkMigration(1)
        .setPathDegradationMigration(1)
        .build())
      .setQuicOptions(new QuicOptions.Builder()
        .setInMemoryServerConfigsCacheSize(1024)
        .build())
    ;
    httpEngine = builder.build();
    bufferPool = new ArrayBlockingQueue<>(256);
  }

  @Override
  public final HttpCall createRequest(HttpRequest requestHandler) {
    return new CronetCall(this, requestHandler);
  }

  @Override
  public final void shutdown() {
    try {
      // The engine is shut down in finally, so it closes even if the base shutdown throws. A
      // failure of the engine itself is logged, not rethrown.
      super.shutdown();
    } finally {
      try {
        httpEngine.shutdown();
      } catch (Throwable throwable) {
        LogUtil.log(2, "_f", "failed to shutdown Cronet", throwable);
      }
    }
  }

  /**
   * Runs each task on the calling thread, with no hand-off.
   */
  public static final Executor DIRECT_EXECUTOR = Runnable::run;

  public static Supplier headersSupplier(
      UrlResponseInfo resp
  ) {
    // The header map is read only when the supplier is invoked, not when it is created.
    return () -> resp.getHeaders().getAsMap();
  }

  // When the pool is full, drops one cleared reference and retries; gives up if none is cleared.
  public final void recycleBuffer(ByteBuffer buffer) {
    retry:
    while (!bufferPool.offer(new WeakReference(buffer))) {
      Iterator iter = bufferPool.iterator();
      while (iter.hasNext()) {
        // Only a reference whose buffer has already been collected is removed. Live entries are
        // never evicted, and if none are cleared, the new buffer is dropped.
        if (((WeakReference) iter.next()).get() == null) {
          iter.remove();
          continue retry;
        }
      }
      break;
    }
  }
}
