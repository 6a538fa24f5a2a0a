/*
 * Keeps progress listeners in a shared synchronized map keyed by tag. The shared callback forwards
 * each update to a copy of all listeners and removes the tag's entry once progress reaches 100.
 * getOkHttpClient builds clients with ProgressInterceptor attached as a network interceptor.
 */
package cn.evvitra.ad.inland.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadProgressManager {

	public final static DownloadProgressManager INSTANCE = new DownloadProgressManager();
	public static final Map<String, ProgressListener> listenersMap;

	static {
		listenersMap = Collections.synchronizedMap(new HashMap<>());
	}

	/**
	 * 进度回调，将进度分发给所有已注册的监听器，完成后移除对应标识的监听器
	 */
	public static final ProgressReporter.ProgressCallback progressListener = new ProgressReporter.ProgressCallback() {
		@Override
		public void onProgress(@Nullable String tag, long bytesRead, long contentLength) {
			// Float ratio truncated to an int: 512 of 1024 bytes gives 50. A contentLength of 0
			// gives Infinity or NaN, which cast to Integer.MAX_VALUE or 0.
			int progress = (int) ((bytesRead * 1.0f / contentLength) * 100.0f);
			boolean downloadComplete = (progress >= 100);
			List<ProgressListener> snapshot;
			// Copying under the map's lock lets listeners run outside it, and lets them add or
			// remove entries while the loop runs.
			synchronized (listenersMap) {
				snapshot = new ArrayList<>(listenersMap.values());
			}
			for (ProgressListener listener : snapshot) {
				if (listener != null) {
					// Every listener receives every tag's update, not only the one registered
					// under tag.
					listener.onProgress(tag, downloadComplete, progress, bytesRead, contentLength);
				}
			}
			if (downloadComplete) {
				INSTANCE.removeListener(tag);
			}
		}
	};

	/**
	 * 构建带进度拦截器的 OkHttpClient，连接、写入、读取超时均为 30 秒
	 *
	 * @return OkHttpClient
	 */
	@NotNull
	public static OkHttpClient getOkHttpClient() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.addNetworkInterceptor(ProgressInterceptor.INSTANCE);
		builder.connectTimeout(30L, TimeUnit.SECONDS);
		builder.writeTimeout(30L, TimeUnit.SECONDS);
		builder.readTimeout(30L, TimeUnit.SECONDS);
		OkHttpClient okHttpClient = builder.build();
		return okHttpClient;
	}

	/**
	 * 注册进度监听器，注册后立即回调一次进度 1
	 *
	 * @param tag      监听器的标识
	 * @param listener listener
	 */
	public static void addListener(@Nullable String tag, @Nullable ProgressListener listener) {
		if (!TextUtils.isEmpty(tag)) {
			// Registering again under the same tag replaces the earlier listener, and a null
			// listener is stored as well.
			listenersMap.put(tag, listener);
			if (listener != null) {
				listener.onProgress(tag, false, 1, 0, 0);
			}
		}
	}

	/**
	 * 移除进度监听器
	 *
	 * @param tag 监听器的标识
	 */
	public final void removeListener(String tag) {
		if (!TextUtils.isEmpty(tag)) {
			listenersMap.remove(tag);
		}
	}
}
