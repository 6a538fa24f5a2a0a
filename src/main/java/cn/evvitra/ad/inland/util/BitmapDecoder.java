package cn.evvitra.ad.inland.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 位图解码
 *
 */
public interface BitmapDecoder {
    /**
     * 解码位图
     * @param context 上下文
     * @param uri 位图uri
     * @return 位图
     */
    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;
}
