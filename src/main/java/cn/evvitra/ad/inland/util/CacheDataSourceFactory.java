package cn.evvitra.ad.inland.util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.PriorityTaskManager;

/** Builds {@link CacheDataSource} instances. */
public final class CacheDataSourceFactory {


    public final Cache cache;
    public final DataSource.Factory upstreamFactory;
    public final DataSource.Factory cacheReadFactory;
    public final DataSink.DataSinkFactory cacheWriteFactory;
    @Nullable public final PriorityTaskManager taskManager;

    /**
     * Creates an instance with a {@link FileDataSource} for reading from the cache and a
     * {@link CacheDataSink} for writing to it.
     *
     * @param cache The cache.
     * @param upstreamFactory A {@link DataSource.Factory} to be used to create remote
     *     data sources.
     */
    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory) {
        this(cache, upstreamFactory, null, null, null);
    }

    /**
     * Creates an instance.
     *
     * @param cache The cache.
     * @param upstreamFactory A {@link DataSource.Factory} to be used to create remote
     *     data sources.
     * @param cacheReadFactory A {@link DataSource.Factory} to create {@link DataSource}s
     *     for reading from the cache. If null, a {@link FileDataSource} instance will be created.
     * @param cacheWriteFactory A {@link DataSink.DataSinkFactory} to create {@link DataSink}s for writing
     *     data to the cache. If null, a new {@link CacheDataSink} will be created.
     * @param taskManager If not null, upstream data sources are wrapped in a
     *     {@link PriorityDataSource} using this {@link PriorityTaskManager}.
     */
    public CacheDataSourceFactory(
            Cache cache,
            DataSource.Factory upstreamFactory,
            @Nullable DataSource.Factory cacheReadFactory,
            @Nullable DataSink.DataSinkFactory cacheWriteFactory,
            @Nullable PriorityTaskManager taskManager) {
        // Only the upstream factory is checked, so cache is stored as given.
        Checks.checkNotNull(upstreamFactory);
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.cacheReadFactory = cacheReadFactory;
        this.cacheWriteFactory = cacheWriteFactory;
        this.taskManager = taskManager;
    }

    /** Returns a new {@link CacheDataSource} instance. */
    public CacheDataSource buildCacheDataSource(boolean fromNet) {
        DataSource.Factory cacheReadFactory = this.cacheReadFactory;
        DataSource cacheReadDataSource =
                cacheReadFactory != null ? cacheReadFactory.createDataSource() : new FileDataSource();
        // When fromNet is true, h.INSTANCE is passed as upstream and the cache sink is null, so
        // this source writes nothing to the cache.
        if(fromNet) {
            return new CacheDataSource(cache, com.google.android.exoplayer2.upstream.h.INSTANCE, cacheReadDataSource,
                    null, CacheDataSource.FLAG_BLOCK_ON_CACHE, null);
        }else {
            DataSink.DataSinkFactory cacheWriteFactory = this.cacheWriteFactory;
            DataSink cacheWriteDataSink =
                    cacheWriteFactory != null ? cacheWriteFactory.createDataSink() : new CacheDataSink(cache,
                            2097152L);
            DataSource upstreamDataSource = upstreamFactory.createDataSource();
            // Upstream is wrapped only when a task manager was supplied.
            DataSource upstreamPriorityDataSource =
                    taskManager == null
                            ? upstreamDataSource
                            : new PriorityDataSource(
                            upstreamDataSource, taskManager, -1000);
            // FLAG_BLOCK_ON_CACHE makes reads wait on a locked cache span instead of going around
            // the cache.
            return new CacheDataSource(
                    cache,
                    upstreamPriorityDataSource,
                    cacheReadDataSource,
                    cacheWriteDataSink,
                    CacheDataSource.FLAG_BLOCK_ON_CACHE,
                    null);
        }
    }

    /** Returns the wrapped {@link Cache}. */
    public Cache getCache() {
        return cache;
    }

    /** Returns the {@link PriorityTaskManager} or a new PriorityTaskManager if it is null. */
    public PriorityTaskManager getPriorityTaskManager() {
        // When none was supplied, each call returns a new manager, which is not shared with the
        // sources built here.
        return taskManager == null ? new PriorityTaskManager() : taskManager;
    }

}
