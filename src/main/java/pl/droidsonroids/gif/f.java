/*
 * Lets a GifDrawable be built the same way from many kinds of GIF input by putting them all behind
 * one abstract opener. Each nested subclass keeps its input from its constructor, such as a file
 * path, an asset, a content URI, a byte array, a buffer, a raw resource or a stream. It turns that
 * input into a GifInfoHandle only when b() is called. The final a() method sets the order: open
 * the handle through b(), apply the decode options to it, then pass it to a new GifDrawable.
 */
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import cn.evvitra.ad.inland.util.GifDecodeOptions;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Source of GIF data that opens a {@link GifInfoHandle} for a {@link GifDrawable}.
 */
public abstract class f {

    /**
     * Opens a new GifInfoHandle from the stored input on each call, and passes any I/O failure to
     * the caller.
     */
    public abstract GifInfoHandle b() throws IOException;

    /**
     * The handle must get the sample size and opaque flag from options before GifDrawable receives
     * it; oldDrawable, executor and the stick-to-frame flag pass through unchanged.
     */
    public final GifDrawable a(
            @Nullable GifDrawable oldDrawable, @Nullable ScheduledThreadPoolExecutor executor, boolean stuckToCurrentFrameIfNoCache, @NonNull GifDecodeOptions options)
            throws IOException {
        final GifInfoHandle gifInfoHandle = b();
        gifInfoHandle.I(options.sampleSize, options.opaque);
        return new GifDrawable(gifInfoHandle, oldDrawable, executor, stuckToCurrentFrameIfNoCache);
    }

    public static final class g extends f {
        public final String a;

        /**
         * Keeps only the path text of the File, so the file itself is not touched until b() runs.
         */
        public g(@NonNull File file) {
            this.a = file.getPath();
        }

        public g(@NonNull String filePath) {
            this.a = filePath;
        }

        @Override
        public GifInfoHandle b() throws GifIOException {
            return new GifInfoHandle(a);
        }
    }

    public static final class f_2 extends f {
        public final FileDescriptor a;

        public f_2(@NonNull FileDescriptor fileDescriptor) {
            this.a = fileDescriptor;
        }

        @Override
        public GifInfoHandle b() throws IOException {
            return new GifInfoHandle(a);
        }
    }

    public static final class c extends f {

        public final AssetManager a;
        public final String b;

        public c(@NonNull AssetManager assetManager, @NonNull String assetName) {
            this.a = assetManager;
            this.b = assetName;
        }

        @Override
        public GifInfoHandle b() throws IOException {
            // openFd runs on every b() call, so a missing asset is reported only then, as an
            // IOException.
            return new GifInfoHandle(a.openFd(b));
        }
    }

    public static final class j extends f {

        public final ContentResolver a;
        public final Uri b;

        /**
         * The resolver may be null; it is passed unchanged to GifInfoHandle.openUri together with
         * the URI.
         */
        public j(@Nullable ContentResolver contentResolver, @NonNull Uri uri) {
            this.a = contentResolver;
            this.b = uri;
        }

        @Override
        public GifInfoHandle b() throws IOException {
            return GifInfoHandle.openUri(a, b);
        }
    }

    public static final class d extends f {

        public final byte[] a;

        /**
         * Stores the array reference as given, without copying it.
         */
        public d(@NonNull byte[] bytes) {
            this.a = bytes;
        }

        @Override
        public GifInfoHandle b() throws GifIOException {
            return new GifInfoHandle(a);
        }
    }

    public static final class e extends f {

        public final ByteBuffer a;

        public e(@NonNull ByteBuffer byteBuffer) {
            this.a = byteBuffer;
        }

        @Override
        public GifInfoHandle b() throws GifIOException {
            return new GifInfoHandle(a);
        }
    }

    public static class i extends f {

        public final Resources a;
        public final int b;

        public i(@NonNull Resources resources, @RawRes @DrawableRes int resId) {
            this.a = resources;
            this.b = resId;
        }

        @Override
        public GifInfoHandle b() throws IOException {
            // The resource id is only resolved to a file descriptor when b() runs, so a bad id
            // fails at that point and not here.
            return new GifInfoHandle(a.openRawResourceFd(b));
        }
    }

    public static class b extends f {

        public final AssetFileDescriptor a;

        public b(@NonNull AssetFileDescriptor assetFileDescriptor) {
            this.a = assetFileDescriptor;
        }

        @Override
        public GifInfoHandle b() throws IOException {
            return new GifInfoHandle(a);
        }
    }

    public static final class h extends f {

        public final InputStream a;

        public h(@NonNull InputStream stream) {
            this.a = stream;
        }

        @Override
        public GifInfoHandle b() throws IOException {
            return new GifInfoHandle(a);
        }
    }
}
