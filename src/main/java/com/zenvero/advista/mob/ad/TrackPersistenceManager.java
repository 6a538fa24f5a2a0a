/*
 * Stores queued tracking items of the configured event types in TrackPendingDatabase and restores
 * them into a queue. buildTrackKey keys each row as "type|dedupKey". persistNew inserts a row with
 * an expiry and a retry cap of at most 3, persistWithTimestamp updates its next attempt time, and
 * persistIfTracked deletes it. init gets the shared database and runs loadPending once. Items of
 * other types pass through every method untouched.
 */
package com.zenvero.advista.mob.ad;

import android.content.Context;
import android.text.TextUtils;

import com.zenvero.advista.database.TrackPendingDatabase;
import com.zenvero.advista.log.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 专门负责 Track 事件 TTL 持久化与恢复
 */
public class TrackPersistenceManager {

    /**
     * The first entry is the fallback type, and loadPending queries types in this order.
     */
    public final String[] eventTypes;
    public final HashSet<String> eventTypeSet;
    public final long ttlMillis;
    public final int maxRetries;
    /**
     * Null until init succeeds, and every persist call returns early while it is null. volatile
     * makes the value set in init visible to other threads.
     */
    public volatile TrackPendingDatabase database;
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public TrackPersistenceManager(String[] ttlEventTypes, long ttlMillis) {
        this.eventTypes = ttlEventTypes;
        this.eventTypeSet = new HashSet<>(Arrays.asList(ttlEventTypes));
        // Non-positive TTLs fall back to 24 hours (86,400,000 ms).
        this.ttlMillis = ttlMillis > 0 ? ttlMillis : 24 * 60 * 60 * 1000L;
        this.maxRetries = 3;
    }

    public final void init(Context context, Set<String> pendingIds, ConcurrentLinkedQueue<TrackQueueProcessor.TrackItem> pendingQueue) {
        // With no Context, initialized stays false, so a later call can still load.
        if (context == null) {
            return;
        }
        try {
            if (database == null) {
                Context appContext = context.getApplicationContext();
                // Double-checked creation under TrackPendingDatabase.lock gives every manager the
                // same instance, built from the application context.
                if (TrackPendingDatabase.instance == null) {
                    synchronized (TrackPendingDatabase.lock) {
                        if (TrackPendingDatabase.instance == null) {
                            TrackPendingDatabase.instance = new TrackPendingDatabase(appContext);
                        }
                    }
                }
                database = TrackPendingDatabase.instance;
            }
            // The flag is set only after the database is assigned. If creation throws first, a
            // later init tries again.
            if (initialized.compareAndSet(false, true)) {
                loadPending(pendingIds, pendingQueue);
            }
        } catch (Throwable t) {
            Logger2.error("TrackPersistenceManager", t);
        }
    }

    public final void persistNew(TrackQueueProcessor.TrackItem item) {
        try {
            if (database == null) {
                return;
            }
            if (item.type == null || !eventTypeSet.contains(item.type)) {
                return;
            }
            // Mutates the item: one with no expiry gets createdTime + ttlMillis, and the in-memory
            // retry window then follows that expiry.
            if (item.expireTime <= 0) {
                item.expireTime = item.createdTime + ttlMillis;
            }
            String trackKey = buildTrackKey(item);
            TrackPendingDatabase.PendingRecord record = new TrackPendingDatabase.PendingRecord();
            record.key = trackKey;
            record.nextAttemptTime = item.nextAttemptTime;
            record.expireTime = item.expireTime;
            // The row's retryCount counts restores by loadPending, not in-memory retries.
            record.retryCount = 0;
            // An item limit of 5 stores 3, a limit of 2 stores 2, and a limit of 0 stores 3.
            record.maxRetries = item.maxRetries > 0 ? Math.min(item.maxRetries, maxRetries) : maxRetries;
            record.createdTime = item.createdTime;
            record.type = TextUtils.isEmpty(item.type)
                    ? (eventTypes.length > 0 ? eventTypes[0] : "click")
                    : item.type;
            database.insert(record);
        } catch (Throwable t) {
            Logger2.error("TrackPersistenceManager", t);
        }
    }

    public final void persistWithTimestamp(TrackQueueProcessor.TrackItem item) {
        try {
            if (database == null || item == null) {
                return;
            }
            if (item.type == null || !eventTypeSet.contains(item.type)) {
                return;
            }
            String trackKey = buildTrackKey(item);
            database.updateNextAttemptTime(trackKey, item.nextAttemptTime);
        } catch (Throwable t) {
            Logger2.error("TrackPersistenceManager", t);
        }
    }

    public final void persistIfTracked(TrackQueueProcessor.TrackItem item) {
        try {
            if (database == null || item == null) {
                return;
            }
            if (item.type == null || !eventTypeSet.contains(item.type)) {
                return;
            }
            String trackKey = buildTrackKey(item);
            // Called for items that were sent, rejected or dropped, so they are not restored.
            database.delete(trackKey);
        } catch (Throwable t) {
            Logger2.error("TrackPersistenceManager", t);
        }
    }

    public final void loadPending(Set<String> pendingIds,
                                  ConcurrentLinkedQueue<TrackQueueProcessor.TrackItem> pendingQueue) {
        if (database == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            database.deleteExpired(now);
            ArrayList<TrackPendingDatabase.PendingRecord> list = new ArrayList<>();
            for (String eventType : eventTypes) {
                list.addAll(database.queryByType(eventType));
            }
            long currentTime = System.currentTimeMillis();
            for (TrackPendingDatabase.PendingRecord record : list) {
                // A row with maxRetries 3 and retryCount 2 gives nextRetry 3 and is restored with
                // its count raised to 3. On the next load, nextRetry 4 exceeds 3 and the row is
                // deleted.
                int powerMax = record.maxRetries > 0 ? Math.min(record.maxRetries, maxRetries) : maxRetries;
                int nextRetry = record.retryCount + 1;
                if (record.expireTime <= currentTime || nextRetry > powerMax) {
                    database.delete(record.key);
                    continue;
                }
                // 存储的 key 为 "type|url"，取出 url 部分
                String url = record.key;
                if (TextUtils.isEmpty(url)) {
                    url = "";
                } else {
                    int idx = url.indexOf("|");
                    // The key is cut only when text follows the first '|'. A key with no '|', or
                    // one ending in it, is used whole.
                    if (idx >= 0 && idx < url.length() - 1) {
                        url = url.substring(idx + 1);
                    }
                }
                if (TextUtils.isEmpty(url)) {
                    database.delete(record.key);
                    continue;
                }
                // A URL that is already pending is skipped, and its row is kept without a count
                // bump.
                if (!pendingIds.add(url)) {
                    continue;
                }
                database.updateRetryCount(nextRetry, record.key);
                TrackQueueProcessor.TrackItem item = new TrackQueueProcessor.TrackItem();
                item.url = url;
                item.dedupKey = url;
                item.createdTime = record.createdTime;
                item.nextAttemptTime = record.nextAttemptTime;
                item.expireTime = record.expireTime;
                item.retryCount = 0;
                item.maxRetries = powerMax;
                // The interval equals the TTL span from creation, so processQueue's window matches
                // expireTime. retryCount restarts at 0 under the capped limit.
                item.intervalMillis = Math.max(0, item.expireTime - item.createdTime);
                item.type = record.type;
                item.extra = null;
                pendingQueue.offer(item);
            }
        } catch (Throwable t) {
            Logger2.error("TrackPersistenceManager", t);
        }
    }

    public final String buildTrackKey(TrackQueueProcessor.TrackItem item) {
        String url = item.dedupKey;
        if (TextUtils.isEmpty(url)) {
            url = item.url;
            // Fills an empty dedupKey from the url, so later keys for this item match.
            item.dedupKey = url;
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String type = TextUtils.isEmpty(item.type)
                ? (eventTypes.length > 0 ? eventTypes[0] : "click")
                : item.type;
        // Type click with dedup key K gives click|K, which loadPending splits at the first '|'.
        return type + "|" + url;
    }
}
