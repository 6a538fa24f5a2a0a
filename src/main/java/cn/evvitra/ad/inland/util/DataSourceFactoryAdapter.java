/*
 * Adapts one upstream factory to DataSourceProvider, so every createDataSource request delegates
 * to that single factory.
 */
package cn.evvitra.ad.inland.util;

/**
 * 将 DataSource 工厂适配为 DataSourceProvider，忽略传入的类型参数，直接由上游工厂创建 DataSource
 */
public final class DataSourceFactoryAdapter implements DataSourceProvider {
    public final com.google.android.exoplayer2.upstream.b.a upstreamFactory;

    public DataSourceFactoryAdapter(com.google.android.exoplayer2.upstream.b.a upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public com.google.android.exoplayer2.upstream.b createDataSource(int dataSourceType) {
        // The dataSourceType argument is never read, so every type value yields the same kind of
        // source.
        return upstreamFactory.createDataSource();
    }
}
