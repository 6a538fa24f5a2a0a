/*
 * Sends tracking URLs from an in-memory queue that a self-rescheduling loop drains about once a
 * second. enqueue refuses duplicates by dedup key, stores tracked types through
 * TrackPersistenceManager and queues the item. processQueue sends items that are due and inside
 * their limits. Results come back through onSendSuccess or handleResponse, and retryOrDrop
 * requeues with exponential backoff or drops the item. Every finished item leaves pendingIds, has
 * its stored row deleted and passes through releaseTrack.
 */
package com.zenvero.advista.mob.ad;

import android.content.Context;
import android.text.TextUtils;

import cn.evvitra.ad.inland.util.HttpClient;
import cn.evvitra.ad.inland.util.HttpResponse;

import com.zenvero.advista.log.Logger2;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 监测链接发送队列：失败后按指数退避重试，并按类型持久化
 */
public class ClickTrackQueueProcessor {

    public static class SingletonHolder {
        public static final ClickTrackQueueProcessor INSTANCE = new ClickTrackQueueProcessor();
    }

    /**
     * Each call passes the Context to persistence.init, but stored rows are loaded into the queue
     * only once per manager.
     */
    public static ClickTrackQueueProcessor getInstance(Context context) {
        ClickTrackQueueProcessor instance = SingletonHolder.INSTANCE;
        instance.persistence.init(context, instance.pendingIds, instance.pendingQueue);
        return instance;
    }

    /** 发送队列（内存） */
    public final ConcurrentLinkedQueue<TrackQueueProcessor.TrackItem> pendingQueue = new ConcurrentLinkedQueue<TrackQueueProcessor.TrackItem>();

    /** 已入队的去重 key 集合（防止重复入队） */
    public final Set<String> pendingIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /** 是否启动（保证只启动一次） */
    public final AtomicBoolean started = new AtomicBoolean(false);

    /** 定时任务调度器 */
    public final ScheduledExecutorService scheduler;

    /** 持久化管理 */
    public final TrackPersistenceManager persistence;

    /**
     * 按 counterKey 统计已处理的子事件数量
     */
    public static class TrackCounter {
        /**
         * Incremented only inside releaseTrack, while holding this counter's lock.
         */
        public int count;
    }

    /**
     * Entries are read and removed in releaseTrack. Items whose counterKey has no entry are not
     * counted.
     */
    public final ConcurrentHashMap<String, TrackCounter> pendingByKey =
            new ConcurrentHashMap<String, TrackCounter>();

    private static final String TAG = "ClickTrackQueueProcessor";

    public ClickTrackQueueProcessor() {
        int threadCount = Math.max(2, Runtime.getRuntime().availableProcessors());
        scheduler = Executors.newScheduledThreadPool(threadCount);
        // Only these three types get database rows. Stored items with no expireTime expire
        // 86,400,000 ms (24 hours) after creation.
        persistence = new TrackPersistenceManager(
                new String[]{"click", "deep_success", "deep_fail"},
                86400000L
        );
        // 启动后台轮询
        if (started.compareAndSet(false, true)) {
            runQueueLoop();
        }
    }

    /**
     * 将待发送 URL 加入队列（内部队列处理）
     */
    public final boolean enqueue(TrackQueueProcessor.TrackItem item, String type) {
        if (TextUtils.isEmpty(item.url)) {
            return false;
        }
        item.type = type;
        // The URL doubles as the dedup key when none is given, so two keyless items with the same
        // URL count as one.
        if (item.dedupKey == null || TextUtils.isEmpty(item.dedupKey)) {
            item.dedupKey = item.url;
        }
        String dedupKey = (item.dedupKey != null && !TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
        // add returns false for a key that is already pending, so a duplicate is neither stored
        // nor queued.
        if (pendingIds.add(dedupKey)) {
            persistence.persistNew(item);
            pendingQueue.offer(item);
            return true;
        }
        return false;
    }

    /**
     * 发送请求
     */
    public final void send(TrackQueueProcessor.TrackItem item) {
        if (TextUtils.isEmpty(item.url)) return;
        try {
            HttpClient.Request request = new HttpClient.Request(item.url);
            // Retries and redirects are handled by this queue instead of the client: failures
            // reach handleResponse, which requeues on a 302 and backs off on other statuses.
            request.retries = 0;
            request.followRedirects = false;
            request.onSuccess = body -> onSendSuccess(item, body);
            request.onFailure = resp -> handleResponse(item, resp);
            request.execute();
        } catch (Throwable t) {
            Logger2.error(TAG, t);
            retryOrDrop(item);
        }
    }

    /**
     * 处理失败的 HTTP 响应
     */
    public final void handleResponse(TrackQueueProcessor.TrackItem item, HttpResponse resp) {
        // A missing response maps to -1 and so takes the retry path.
        int status = resp != null ? resp.code : -1;
        try {
            if (status >= 400 && status < 500) {
                // 客户端错误 4xx：不再重试，直接丢弃
                item.sent = false;
                String dedupKey = (item.dedupKey != null && !TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
                pendingIds.remove(dedupKey);
                // persistIfTracked deletes the stored row, so a 4xx item is not restored on a
                // later start.
                persistence.persistIfTracked(item);
                releaseTrack(item);
            } else if (status == 302) {
                // 处理 302 重定向：命中则更新 URL 并重新入队
                String loc = "";
                if (resp != null && resp.headers != null) {
                    List<String> list = resp.headers.get("Location");
                    if (list != null && !list.isEmpty() && list.get(0) != null) {
                        loc = list.get(0);
                    }
                }
                // Only an absolute http or https Location replaces the URL; otherwise the same URL
                // is requeued. The dedup key, row key, retry count and next attempt time stay
                // unchanged, so the item is sent again on the next pass.
                if (loc.startsWith("http://") || loc.startsWith("https://")) {
                    item.url = loc;
                }
                pendingQueue.offer(item);
            } else {
                // 其他状态进入重试流程
                retryOrDrop(item);
            }
        } catch (Throwable t) {
            Logger2.error(TAG, t);
            retryOrDrop(item);
        }
    }

    /**
     * 发送成功
     */
    public final void onSendSuccess(TrackQueueProcessor.TrackItem item, String body) {
        try {
            item.sent = true;
            // Same cleanup as a drop, except that sent is true. Releasing the dedup key lets the
            // same URL be enqueued again.
            String dedupKey = (item.dedupKey != null && !TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
            pendingIds.remove(dedupKey);
            persistence.persistIfTracked(item);
            releaseTrack(item);
        } catch (Throwable t) {
            Logger2.error(TAG, t);
            retryOrDrop(item);
        }
    }

    /**
     * 重试队列运行循环（主循环）
     */
    public final void runQueueLoop() {
        if (!started.get()) return;
        try { processQueue(); } catch (Throwable t) { Logger2.error(TAG, t); } finally {
            // The next pass is scheduled 1000 ms after this one ends, from finally, so a throwing
            // pass does not stop the loop.
            if (started.get()) scheduler.schedule(this::runQueueLoop, 1000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 处理单次队列循环
     */
    public final void processQueue() {
        try {
            // The size read at the start caps the pass, so items offered back during the pass wait
            // for the next one.
            int size = pendingQueue.size();
            if (size == 0) return;
            for (int i = 0; i < size; i++) {
                TrackQueueProcessor.TrackItem item = pendingQueue.poll();
                if (item == null) return;
                long currentTime = System.currentTimeMillis();
                if (currentTime < item.nextAttemptTime) {
                    // 若下一次尝试时间未到，放回队尾等待
                    pendingQueue.offer(item);
                } else if (item.expireTime > 0L && currentTime > item.expireTime) {
                    // 已过期：标记为发送失败并丢弃
                    item.sent = false;
                    String dedupKey = (item.dedupKey != null && !TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
                    pendingIds.remove(dedupKey);
                    persistence.persistIfTracked(item);
                    releaseTrack(item);
                } else if (currentTime - item.createdTime < item.intervalMillis && item.retryCount < item.maxRetries) {
                    // After send the item is off the queue. It comes back only if a failure path
                    // requeues it.
                    send(item);
                } else {
                    // 超出有效间隔或重试次数：标记为发送失败并丢弃
                    item.sent = false;
                    String dedupKey = (item.dedupKey != null && !TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
                    pendingIds.remove(dedupKey);
                    persistence.persistIfTracked(item);
                    releaseTrack(item);
                }
            }
        } catch (Throwable t) {
            Logger2.error(TAG, t);
        }
    }

    /**
     * 内存中做指数退避重试；超过有效期或次数则丢弃
     */
    public final void retryOrDrop(TrackQueueProcessor.TrackItem item) {
        item.sent = false;
        long now = System.currentTimeMillis();
        long expireTime = item.expireTime;
        // The retry window runs until expireTime when one is set, and otherwise for intervalMillis
        // after createdTime.
        if (expireTime > 0L ? now <= expireTime : now - item.createdTime < item.intervalMillis) {
            int retryCount = item.retryCount;
            if (retryCount < item.maxRetries) {
                // With maxRetries 3 and time left in the window, failures set retryCount to 1, 2
                // and 3 with waits of 2 s, 4 s and 8 s. After the 8 s wait, processQueue finds 3
                // is not below 3 and drops the item, so it is sent three times in all.
                retryCount++;
                item.retryCount = retryCount;
                // 指数退避：2^retry 秒
                item.nextAttemptTime = now + (long) (Math.pow(2.0, retryCount) * 1000.0);
                // Only the stored next attempt time changes; the row's retryCount is left alone.
                persistence.persistWithTimestamp(item);
                pendingQueue.offer(item);
                return;
            }
        }
        String dedupKey = (item.dedupKey != null && !TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
        pendingIds.remove(dedupKey);
        persistence.persistIfTracked(item);
        releaseTrack(item);
    }

    /**
     * 子事件处理完成后更新计数，并移除对应的计数器
     */
    public final void releaseTrack(TrackQueueProcessor.TrackItem item) {
        String counterKey = item.counterKey;
        if (counterKey == null) {
            return;
        }

        TrackCounter counter = pendingByKey.get(counterKey);
        if (counter == null) {
            return;
        }

        synchronized (counter) {
            // The entry is removed once the incremented count is zero or more. A counter starting
            // at -2 goes on its second release, and one starting at 0 on its first.
            int count = ++counter.count;
            if (count >= 0) {
                pendingByKey.remove(item.counterKey);
            }
        }
    }
}
