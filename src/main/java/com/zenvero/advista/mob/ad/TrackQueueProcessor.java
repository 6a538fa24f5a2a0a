/*
 * Keeps one process-wide queue of tracking requests and sends them with retry, exponential backoff
 * and dedup-key bookkeeping. Items wait in pendingQueue. drainPending, first called from the
 * constructor, runs processQueue once a second on the scheduler, and drainAsync can add an extra
 * pass. processQueue re-queues items still in backoff, drops expired or exhausted ones, and hands
 * the rest to sendTrack, whose results go to onSendResult and from there to retryOrFinish. Every
 * end state except an empty URL removes the item's dedup key from exposureKeys or otherKeys, and
 * exposure items also update exposureLimiter.
 */
package com.zenvero.advista.mob.ad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.evvitra.ad.inland.util.nx1;
import cn.evvitra.ad.inland.util.x22;

import com.zenvero.advista.log.Logger2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TrackQueueProcessor {

    /**
     * Lazy initialization holder
     */
    public static class InstanceHolder {
        /**
         * Built when getInstance first touches the holder; the JVM runs class initialization once
         * and thread-safely, and construction immediately starts the drain loop.
         */
        public static final TrackQueueProcessor INSTANCE = new TrackQueueProcessor();
    }

    public static TrackQueueProcessor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface TrackCallback {
    }

    /**
     * 单个跟踪项
     */
    public static class TrackItem {
        public String url;
        public String type; // 例如 "exposure"
        /**
         * While the item is live this key sits in exposureKeys or otherKeys; when it is empty,
         * every path falls back to url as the key.
         */
        public String dedupKey;
        /**
         * Names a TrackCounter in counters that releaseCounter bumps when the item finishes; null
         * means no counter is touched.
         */
        public String counterKey;
        /**
         * Runs only on the success path, after the dedup key is released and before the counter
         * is.
         */
        public Runnable callback;
        /**
         * Incremented only by retryOrFinish; processQueue drops the item once it reaches
         * maxRetries.
         */
        public int retryCount;
        public int maxRetries;
        /**
         * Lifetime measured from createdTime: processQueue drops the item once now - createdTime
         * reaches it, so with the default 0 an item is dropped on its first pass without being
         * sent.
         */
        public long intervalMillis; // limitTime (ms)
        /**
         * 本条跟踪请求的任务联动状态：
         * 表示最后一次请求结果是否为“已发送”。
         * false 表示尚未发送或本轮发送失败，true 表示本轮发送成功。
         */
        public boolean sent = false;
        public long createdTime;
        /**
         * The chained assignment gives both fields the construction time, so a new item is
         * eligible at once; retryOrFinish later moves nextAttemptTime forward.
         */
        public long nextAttemptTime = createdTime = System.currentTimeMillis();  // 下一次可尝试的时间戳（退避控制）
        /**
         * When positive, processQueue drops an exposure item past this time, and retryOrFinish
         * checks it instead of intervalMillis when deciding whether to retry.
         */
        public long expireTime = 0L;      // 过期时间戳，0 表示不限制
    }

    /**
     * 计数器
     */
    public static class TrackCounter {
        /**
         * releaseCounter adds one per finished item and removes the counter when the count reaches
         * zero; a counter at -2, for example, is removed on its second release.
         */
        public int count;
    }

    /* ===================== 成员变量定义 ===================== */
    public final ConcurrentLinkedQueue<TrackItem> pendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * saveToDisk passes this helper the live exposureKeys and pendingQueue; the other paths call
     * persistIfTracked or persistWithTimestamp on it.
     */
    public final TrackPersistenceManager exposureLimiter = new TrackPersistenceManager(
            new String[]{ "exposure" }, 3600000L  // 1小时
    );
    public final Set<String> exposureKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Set<String> otherKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * At least two threads, so the one-second drain chain and drainAsync passes can run at the
     * same time; on an 8-core device the pool has 8.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors())
    );
    public final ConcurrentHashMap<String, TrackCounter> counters = new ConcurrentHashMap<>();
    /* ====================================================== */

    public TrackQueueProcessor() {
        // started is false on a new instance, so the first drain runs synchronously on the
        // constructing thread and then keeps rescheduling itself while started stays true.
        if (started.compareAndSet(false, true)) {
            drainPending(); // 立即发
        }
    }

    /**
     * 是否为曝光事件。
     */
    public static boolean isExposure(TrackItem item) {
        return item != null && "exposure".equals(item.type);
    }

    /**
     * Locks the counter object so concurrent finishes on different threads each count; items whose
     * key is null or has no counter are ignored.
     */
    public final void releaseCounter(TrackItem item) {
        if (item.counterKey != null) {
            TrackCounter tc = counters.get(item.counterKey);
            if (tc != null) {
                synchronized (tc) {
                    tc.count++;
                    if (tc.count >= 0) {
                        counters.remove(item.counterKey);
                    }
                }
            }
        }
    }

    /**
     * 立即消费队列内所有可发条目并采取对应动作。
     * 与定时/异步调度共用，避免重复实现。
     */
    public final void processQueue(ConcurrentLinkedQueue<TrackItem> queue) {
        try {
            // The size snapshot limits the loop to one pass, so items re-offered during it, such
            // as those still in backoff, are not polled again until the next pass. With 3 items,
            // exactly 3 polls happen even if one goes back into the queue.
            int size = queue.size();
            if (size == 0) {
                return;
            }
            for (int i = 0; i < size; i++) {
                TrackItem item = queue.poll();
                if (item == null) {
                    // Another pass on a different scheduler thread may have emptied the queue
                    // after the snapshot.
                    break;
                }
                long now = System.currentTimeMillis();
                // 退避期未到：重新入队
                if (now < item.nextAttemptTime) {
                    queue.offer(item);
                    continue;
                }
                // 曝光已过期：仅过滤曝光；非曝光仍可发送
                if (isExposure(item)) {
                    // Only exposure items with a positive expireTime can expire here; all other
                    // items fall through to the lifetime and retry check below.
                    if (item.expireTime > 0L && now > item.expireTime) {
                        item.sent = false;
                        String dedupKey = (!TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
                        if (isExposure(item)) exposureKeys.remove(dedupKey); else otherKeys.remove(dedupKey);
                        if (isExposure(item)) exposureLimiter.persistIfTracked(item);
                        releaseCounter(item);
                        continue;
                    }
                }
                // 限制时间或次数达到：直接释放 dedupKey 并跳过
                if ((now - item.createdTime) >= item.intervalMillis || item.retryCount >= item.maxRetries) {
                    String dedupKey = (!TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
                    if (isExposure(item)) exposureKeys.remove(dedupKey); else otherKeys.remove(dedupKey);
                    if (isExposure(item)) {
                        exposureLimiter.persistIfTracked(item);
                        releaseCounter(item);
                    }
                    continue;
                }
                // 尝试发送
                sendTrack(item, queue);
            }
        } catch (Throwable t) {
            // Items not yet polled remain queued for the next scheduled pass.
            Logger2.error("TrackQueueProcessor", t);
        }
    }

    public final void sendTrack(final TrackItem item, final ConcurrentLinkedQueue<TrackItem> pending) {
        // An item with no URL is neither sent nor re-queued.
        if (TextUtils.isEmpty(item.url)) return;
        try {
            String url = item.url;
            Handler mainHandler = x22.a_4;
            x22.d request = new x22.d(url);
            request.e = 0;
            request.f = false;
            // Both hooks go through onSendResult, and overload resolution chooses by each hook's
            // parameter type: an nx1 result takes the status-code path and a String takes the
            // success path.
            request.b = result -> onSendResult(item, pending, result);
            request.d = result -> onSendResult(item, pending, result);
            request.a();
        } catch (Throwable t) {
            Logger2.error("TrackQueueProcessor", t);
            // If building or starting the request throws, that counts as one failed attempt.
            retryOrFinish(item, pending);
        }
    }

    /**
     * 按响应状态码处理发送结果。
     */
    public final void onSendResult(TrackItem item, Queue<TrackItem> pending, nx1 response) {
        try {
            // A missing response becomes -1, which falls into the retry branch.
            int code = response != null ? response.d : -1;
            // Any 4xx is final: the item is never retried, and its key and counter are released.
            if (code >= 400 && code < 500) {
                // 4xx 最终失败：直接释放 dedupKey
                item.sent = false;
                String dedupKey = (!TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
                if (isExposure(item)) exposureKeys.remove(dedupKey); else otherKeys.remove(dedupKey);
                if (isExposure(item)) {
                    exposureLimiter.persistIfTracked(item);
                }
                releaseCounter(item);
                return;
            } else if (code == 302) {
                Map<String, List<String>> headers = (response != null) ? response.c : null;
                List<String> loc = headers != null ? headers.get("Location") : null;
                String newUrl = (loc != null && !loc.isEmpty()) ? loc.get(0) : "";
                if (newUrl != null && (newUrl.startsWith("http://") || newUrl.startsWith("https://"))) {
                    item.url = newUrl;
                }
                pending.offer(item);
                return;
            } else {
                // 其他状态码：按退避策略重试或终止（已在 retryOrFinish 内包含释放逻辑）
                retryOrFinish(item, pending);
                return;
            }
        } catch (Throwable t) {
            Logger2.error("TrackQueueProcessor", t);
            // 异常视为临时失败，重试或终止
            retryOrFinish(item, pending);
        }
    }

    /**
     * 统一处理成功流转并执行回调。
     */
    public final void onSendResult(TrackItem item, Queue<TrackItem> pending, String data) {
        try {
            // Marks the item sent, frees its dedup key, and for exposures persists the record
            // before running the callback.
            item.sent = true;
            String dedupKey = (!TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
            if (isExposure(item)) exposureKeys.remove(dedupKey); else otherKeys.remove(dedupKey);
            if (isExposure(item)) {
                exposureLimiter.persistIfTracked(item);
            }
            if (item.callback != null) {
                // A failing callback is only logged, so the counter below is still released.
                try {
                    item.callback.run();
                } catch (Throwable t) {
                    Logger2.error("TrackQueueProcessor", t);
                }
            }
            releaseCounter(item);
        } catch (Throwable t) {
            Logger2.error("TrackQueueProcessor", t);
            retryOrFinish(item, pending);
        }
    }

    public final void retryOrFinish(TrackItem item, Queue<TrackItem> pending) {
        // 仅当仍在 TTL 且未达重试上限时才重试（以 expireTime 优先）
        item.sent = false;
        // With a positive expireTime only that deadline counts; otherwise the item must still be
        // within intervalMillis of createdTime. With maxRetries 3, an item is sent at most three
        // times: the third failure raises retryCount to 3, and processQueue then drops it before
        // it is sent again.
        if ((item.expireTime > 0 ? System.currentTimeMillis() <= item.expireTime
                                 : (System.currentTimeMillis() - item.createdTime) < item.intervalMillis)
                && item.retryCount < item.maxRetries) {
            item.retryCount++;
            // 退避延迟：简单指数退避
            long backoff = (long) (Math.pow(2, item.retryCount) * 1000); // 2s,4s,8s...
            item.nextAttemptTime = System.currentTimeMillis() + backoff;
            // 曝光：刷新持久化记录
            if (isExposure(item)) {
                // Exposure items that will be retried are persisted with their new timestamp
                // instead of through persistIfTracked.
                exposureLimiter.persistWithTimestamp(item);
            }
            pending.offer(item);
        } else {
            // 达到最终态，释放唯一键
            String dedupKey = (!TextUtils.isEmpty(item.dedupKey)) ? item.dedupKey : item.url;
            if (isExposure(item)) exposureKeys.remove(dedupKey); else otherKeys.remove(dedupKey);
            if (isExposure(item)) {
                exposureLimiter.persistIfTracked(item);
            }
            releaseCounter(item);
        }
    }

    /**
     * Passes the context together with the live key set and queue objects to exposureLimiter.init;
     * no other code is run here.
     */
    public final void saveToDisk(Context context) {
        exposureLimiter.init(context, exposureKeys, pendingQueue);
    }

    /**
     * 在当前线程处理一轮 pending，运行期间每 1000ms 重新调度自身。
     */
    public final void drainPending() {
        int runStatus = 0;
        if (!started.get()) {
            runStatus = 1;
        }
        if (runStatus != 0) {
            return;
        }
        try {
            processQueue(pendingQueue);
        } catch (Throwable t) {
            Logger2.error("TrackQueueProcessor", t);
        } finally {
            // Rescheduling in finally keeps the loop alive after a failed pass, and since each
            // pass schedules exactly one follow-up, only one chain runs.
            if (started.get()) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        drainPending();
                    }
                }, 1000, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * 异步提交一轮消费动作：投递一个任务，不关心完成时机。
     */
    public final void drainAsync() {
        int runStatus = 0;
        if (!started.get()) {
            runStatus = 1;
        }
        if (runStatus != 0) {
            return;
        }
        // This pass can overlap the one-second chain on another pool thread; the concurrent queue
        // hands each polled item to only one of them.
        scheduler.execute(() -> {
            try {
                processQueue(pendingQueue);
            } catch (Throwable t) {
                Logger2.error("TrackQueueProcessor", t);
            }
        });
    }

}
