package cn.evvitra.ad.inland.util;

/**
 * 字节结果
 */
public final class ByteResult {

    /**
     * 数据字节
     */
    public final byte[] data;
    /**
     * 是否成功
     */
    public final boolean success;

    /**
     * 构造
     *
     * @param success 是否成功
     * @param data    数据字节
     */
    public ByteResult(boolean success, byte[] data) {
        this.success = success;
        // The array is kept as given, not copied, so later changes by the caller show through
        // getData.
        this.data = data;
    }

    /**
     * 获取数据
     *
     * @return 数据
     */
    public byte[] getData() {
        return data;
    }

    /**
     * 获取是否成功
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        return success;
    }
}
