package cn.evvitra.ad.inland.util;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * 元数据监听
 *
 */
public interface MetadataListener {
    /**
     * 元数据
     * @param metadata 元数据
     */
    void onMetadata(Metadata metadata);
}
