package cn.evvitra.ad.inland.util;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CompatibleWith;
import com.google.errorprone.annotations.DoNotMock;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

import javax.annotation.CheckForNull;

/**
 * A mapping from keys to cached values that supports loading, invalidation and statistics.
 */
@DoNotMock("Use CacheBuilder.newBuilder().build()")
@GwtCompatible
@CacheAnnotation
public interface KeyValueCache<K, V> {

    /**
     * Returns the value associated with {@code key} in this cache, or {@code null} if there is no
     * cached value for {@code key}.
     */
    @CanIgnoreReturnValue
    @CheckForNull
    V getIfPresent(@CompatibleWith("K") Object key);

    /**
     * Returns the value associated with {@code key} in this cache, obtaining that value from {@code
     * loader} if necessary.
     */
    @CanIgnoreReturnValue
    V get(K key, Callable<? extends V> loader) throws ExecutionException;

    /**
     * Returns a map of the values associated with {@code keys} that are present in this cache.
     */
    ImmutableMap<K, V> getAllPresent(Iterable<? extends Object> keys);

    /**
     * Returns the number of entries in this cache.
     */
    long size();

    /**
     * Returns a view of the entries stored in this cache as a concurrent map.
     */
    ConcurrentMap<K, V> asMap();

    /**
     * Returns the statistics of this cache.
     */
    CacheStatistics stats();

    /**
     * Associates {@code value} with {@code key} in this cache.
     */
    void put(K key, V value);

    /**
     * Copies all of the mappings from {@code m} to this cache.
     */
    void putAll(Map<? extends K, ? extends V> m);

    /**
     * Performs any pending maintenance operations needed by the cache.
     */
    void cleanUp();

    /**
     * Discards the entries for {@code keys}.
     */
    void invalidateAll(Iterable<? extends Object> keys);

    /**
     * Discards the entry for {@code key}, if present.
     */
    void invalidate(@CompatibleWith("K") Object key);

    /**
     * Discards all entries in the cache.
     */
    void invalidateAll();

}
