/*
 * Keeps process-wide settings in static fields: a debug flag and a cache directory, both set by
 * initCore from the app's cache dir. Also builds an OkHttp client whose hostname check defers to
 * the platform's default verifier.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.Intrinsics;

import com.velviren.core.CoreApp;

import java.io.File;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoreConfig {
    @NotNull
    public static final CoreConfig INSTANCE = new CoreConfig();

    /**
     * Starts as true until initCore or setDEBUG changes it.
     */
    public static boolean debug = true;
    public static File cache;

    public final boolean getDEBUG() {
        return debug;
    }

    @NotNull
    public final File getCache() {
        File file = cache;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cache");
        return null;
    }

    public final void setCache(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        cache = file;
    }

    public final void setDEBUG(boolean debug) {
        CoreConfig.debug = debug;
    }

    /**
     * Sets the debug flag first, then the cache directory; a null cacheDir from the context fails
     * the not-null check before setCache.
     */
    public final void initCore(@NotNull CoreApp ctx, boolean debug) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        CoreConfig.debug = debug;
        File cacheDir = ctx.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "ctx.cacheDir");
        setCache(cacheDir);
    }

    @Nullable
    public final OkHttpClient getSSLOkHttpClient() throws Exception {
        // Builds a new client on every call.
        return new OkHttpClient.Builder().hostnameVerifier(new HostnameVerifier() {
            @Override
            public final boolean verify(String hostname, SSLSession session) {
                return CoreConfig.verifyHostname(hostname, session);
            }
        }).build();
    }

    // Checks the host name against the certificate with the platform's default verifier.
    public static final boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
