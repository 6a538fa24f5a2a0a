/*
 * Downloads the image at imagePath on a background thread, decodes it into the inherited
 * standardBitmaps array and records one display delay per frame in gifInfo, then notifies the
 * registered ImageDownloadCallback. ImageDownloadTask first sends HTTP requests for the URL's
 * response headers and, if the final response's Content-Type names image/gif, decodes every GIF
 * frame; otherwise it decodes a single bitmap with a delay of 0. The size and scale getters read
 * the first bitmap and divide by 10 to the power of scaleExponent. setCallBack must be called
 * before startLoad finishes its work, and the getters are only meaningful after onImageDownloadEnd
 * fires.
 */
package com.jalnotra.ad.view.spread.rainview.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalnotra.ad.view.spread.rainview.manager.RainManager.ImageDownloadCallback;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.gif.GifDecoder;
import com.jalnotra.utils.gif.GifDecoderBase;
import com.jalnotra.utils.gif.GifHeader;
import com.jalnotra.utils.gif.GifHeaderParser;
import com.jalnotra.utils.gif.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class RainImageLoader extends BaseImageModel {
    /**
     * Read by the worker thread only after decoding; if still null then, the resulting
     * NullPointerException is caught and printed in run, and no notification is delivered.
     */
    public ImageDownloadCallback callBack;
    public GifInfo gifInfo = new GifInfo();

    public RainImageLoader(Context context, String imagePath) {
        super(context, imagePath);
    }

    @Override
    public void startLoad() {
        // Returns at once; standardBitmaps and gifInfo are filled later on the new thread, so
        // callers should wait for onImageDownloadEnd before reading them.
        new Thread(new ImageDownloadTask(imagePath)).start();
    }

    public GifInfo getGifInfo() {
        return gifInfo;
    }

    @Override
    public float getImageDensity() {
        // Only null is checked here; the density comes from the first frame.
        if (standardBitmaps == null) {
            AdUtils.logInfo("getImageDensity mStandardBitmap is null");
            return 0;
        } else {
            return standardBitmaps[0].getDensity();
        }
    }

    @Override
    public int getImageHeight() {
        try {
            // The checked Exception is rethrown unchecked through sneakyThrow, so callers can
            // receive it although the method declares no throws clause.
            if (standardBitmaps == null || standardBitmaps.length <= 0) {
                throw new Exception("mStandardBitmap is fail");
            } else {
                // For example, a 400-pixel-high frame with scaleExponent 1 gives 40; with
                // scaleExponent 0 it gives 400.
                return  (int) (standardBitmaps[0].getHeight() / Math.pow(10, scaleExponent));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public float getImageScale() {
        if (standardBitmaps == null) {
            AdUtils.logInfo("getImageScale mStandardBitmap is null");
            return 0;
        } else {
            // Height over width of the first frame, unscaled; a 300 wide by 150 high frame gives
            // 0.5.
            return (float) standardBitmaps[0].getHeight() / standardBitmaps[0].getWidth();
        }
    }

    @Override
    public int getImageWidth() {
        try {
            if (standardBitmaps == null || standardBitmaps.length <= 0) {
                throw new Exception("mStandardBitmap is fail");
            } else {
                return (int) (standardBitmaps[0].getWidth() / Math.pow(10, scaleExponent));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    public void setCallBack(ImageDownloadCallback callBack) {
        this.callBack = callBack;
    }

    public class GifInfo {
        public int[] gifDelay;
    }

    public void setGifInfo(GifInfo gifInfo) {
        this.gifInfo = gifInfo;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased, so the
        // original throwable propagates unchanged; the RuntimeException return type lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }


    public class ImageDownloadTask implements Runnable {
        public String path;
        public int imageType = 0;//1为gif 静态图为0

        public ImageDownloadTask(String path) {
            this.path = path;
        }

        /**
         * Returns null for a null or blank URL, true if the final response's Content-Type contains
         * image/gif, and false otherwise, including after any exception.
         */
        public final Boolean isGifUrl(String url) {
            HttpURLConnection conn = null;
            URL u;
            try {
                if (url != null) {
                    if (url.trim().equals("")) {
                        return null;
                    }
                    u = new URL(url);
                    // needR forces the first request; later passes happen only while the last
                    // status was 301 or 302.
                    boolean needR = true;
                    int code = -1;
                    Set<String> visited = new HashSet<>();
                    while (needR || (302 == code) || (301 == code)) {
                        needR = false;
                        // A URL already requested ends the loop, so redirect cycles stop and conn
                        // keeps the last response.
                        if (!visited.add(u.toString())) {
                            break;
                        }
                        if (conn != null) {
                            conn.disconnect();
                        }
                        if (url.startsWith("https://")) {
                            conn = (HttpsURLConnection) u.openConnection();
                        } else {
                            conn = (HttpURLConnection) u.openConnection();
                        }
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        code = conn.getResponseCode();
                        // The Location header is followed whenever present, but the loop only
                        // continues on 301 or 302.
                        String location = conn.getHeaderField("Location");
                        if (!TextUtils.isEmpty(location)) {
                            u = new URL(location);
                        }
                    }

                    for (Map.Entry<String, List<String>> entry : conn.getHeaderFields()
                            .entrySet()) {
                        // HttpURLConnection reports the status line under a null key, which is
                        // skipped here.
                        if (entry == null || entry.getKey() == null) {
                            continue;
                        }
                        // Key and value matching are case-sensitive substring checks.
                        if (entry.getKey().contains("Content-Type")) {
                            for (String value : entry.getValue()) {
                                if (value.contains("image/gif")) {
                                    return true;
                                }
                            }
                        }
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every return path, including the early true.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return false;
        }

        @Override
        public void run() {
            AdUtils.logInfo("path" + path);
            AdUtils.logInfo("validUrl" + isGifUrl(path));
            // Only an explicit TRUE marks a GIF; null or false leaves imageType at 0. Each
            // isGifUrl call makes its own network requests.
            if (Boolean.TRUE.equals(isGifUrl(path))) {
                imageType = 1;
            }

            InputStream inputStream = null;
            try {
                AdUtils.logInfo("mImagePath: " + path);

                // If the returned object is not an InputStream, the ClassCastException is caught
                // below and the callback is not invoked.
                inputStream = (InputStream) AdUtils.getInputStreamOrPath(context, path, 0);

                AdUtils.logInfo("ImageReaderNet" + isGifUrl(path));
                if (imageType == 0) {
                    standardBitmaps = new Bitmap[1];
                    // BitmapFactory returns null for undecodable data, which leaves a null first
                    // frame.
                    standardBitmaps[0] = BitmapFactory.decodeStream(inputStream);
                    gifInfoOf(RainImageLoader.this).gifDelay = new int[1];
                    gifInfoOf(RainImageLoader.this).gifDelay[0] = 0;
                } else if (imageType == 1) {
                    GifDecoderBase.BitmapProvider mProvider = new DefaultBitmapProvider();
                    byte[] gifByte = StreamUtils.isToBytes(inputStream);
                    // Fewer than 10 bytes ends the task without calling the callback; the finally
                    // block still closes the stream.
                    if (gifByte.length < 10) return;
                    // The first three bytes must match a fixed signature; otherwise the task logs
                    // and ends without a callback.
                    if (gifByte[0] != 71 || gifByte[1] != 73 || gifByte[2] != 70) {
                        AdUtils.logInfo("gif 不是标准格式请联系运营");
                        return;
                    }
                    GifHeaderParser headParser = new GifHeaderParser();
                    headParser.setData(gifByte);
                    GifHeader gifHeader = headParser.parseHeader();
                    GifDecoderBase gifDecoderIniter = new GifDecoder(mProvider);
                    gifDecoderIniter.setData(gifHeader, gifByte);
                    // One delay slot per decoder frame, so gifDelay and standardBitmaps have equal
                    // lengths.
                    gifInfoOf(RainImageLoader.this).gifDelay = new int[gifDecoderIniter.getFrameCount()];
                    for (int i = 0; i < gifInfoOf(RainImageLoader.this).gifDelay.length; i++) {
                        gifInfoOf(RainImageLoader.this).gifDelay[i] = gifDecoderIniter.getDelay(i);
                    }

                    AdUtils.logInfo("gif to bitmap, frame count: " + gifDecoderIniter.getFrameCount());

                    Bitmap[] temp = new Bitmap[gifDecoderIniter.getFrameCount()];
                    // Each pass advances the decoder before reading, filling temp in decoder order
                    // with exactly getFrameCount frames.
                    for (int i = 0; i < temp.length; i++) {
                        gifDecoderIniter.advance();
                        temp[i] = gifDecoderIniter.getNextFrame();
                    }

                    standardBitmaps = temp;
                    AdUtils.logInfo("gif to bitmap, frame count: length: " + standardBitmaps.length);

                    if (standardBitmaps != null && standardBitmaps.length > 0) {
                        // Only the GIF path calls setImageSize; it passes the raw width, then the
                        // height divided by 10 to the power of scaleExponent.
                        setImageSize(standardBitmaps[0].getWidth());
                        setImageSize((int) (standardBitmaps[0].getHeight() / Math.pow(10, scaleExponent)));
                    }
                } else {
                    AdUtils.logInfo("雨点填充图不支持 该格式");
                }
                // Reached after both the static and GIF paths when no exception or early return
                // occurred.
                callBackOf(RainImageLoader.this).onImageDownloadEnd();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }
    }

    /**
     * Static accessors that the inner task uses to reach the outer instance's gifInfo and callBack
     * fields.
     */
    public static RainImageLoader.GifInfo gifInfoOf(RainImageLoader rainImageLoader) {
        return rainImageLoader.gifInfo;
    }

    public static ImageDownloadCallback callBackOf(RainImageLoader rainImageLoader) {
        return rainImageLoader.callBack;
    }

    /**
     * Allocates a new bitmap or array for each request and does nothing on release, so decoder
     * buffers are left to the garbage collector.
     */
    public static class DefaultBitmapProvider implements GifDecoderBase.BitmapProvider {

        public DefaultBitmapProvider() {
        }

        @NonNull
        @Override
        public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(@NonNull Bitmap bitmap) {
        }

        @NonNull
        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(@NonNull byte[] bytes) {
        }

        @NonNull
        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(@NonNull int[] array) {
        }

    }
}
