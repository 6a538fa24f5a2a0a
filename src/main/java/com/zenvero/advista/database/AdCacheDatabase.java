/*
 * Caches raw ad responses in the SQLite table ad_cache_table, one row per request id, grouped by
 * spos_id and ranked by bid price, with an optional delivered flag. The async entry points check
 * their arguments and post work to one background HandlerThread, so queued operations run one at a
 * time in posting order. The synchronous methods do the SQL, drop locked-database and disk-full
 * errors silently and log all others. save keeps only unexpired responses that contain an ad, and
 * when a slot is full it evicts a lower bid. takeEntry claims the highest-bidding valid
 * undelivered row, and the markUndelivered methods return rows to the pool. Code that uses the
 * delivered column first checks that it exists, so tables without it still work.
 */
package com.zenvero.advista.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import cn.evvitra.ad.inland.util.AdConfig2;
import cn.evvitra.ad.inland.util.AdDataUtil;
import cn.evvitra.ad.inland.util.AdParser;
import cn.evvitra.ad.inland.util.AdSettings;
import cn.evvitra.ad.inland.util.SafeRunner;

import com.zenvero.advista.log.Logger2;

import java.util.ArrayList;

/**
 * 广告缓存库。
 * <p>
 * 缓存条目保存原始响应 JSON。
 */
public class AdCacheDatabase {

    private static final String TAG = "AdCacheDatabase";
    public final DatabaseHelper helper;
    /**
     * Cached connection shared by all methods; getDatabase reopens it whenever it is null or has
     * been closed.
     */
    public volatile SQLiteDatabase database;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile AdCacheDatabase instance;
    public static volatile Handler handler;
    public static final Object lock = new Object();

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static AdCacheDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AdCacheDatabase(context);
                }
            }
        }
        return instance;
    }

    public AdCacheDatabase(Context context) {
        helper = DatabaseHelper.getInstance(context.getApplicationContext());
    }

    /**
     * Lazily starts the single AdCacheDb HandlerThread under the same lock as getInstance; every
     * task posted by the async methods runs serially on its looper.
     */
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("AdCacheDb");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    /**
     * Holds DatabaseHelper.lock while opening so concurrent callers do not open the connection
     * twice. Any failure returns null instead of throwing, so every caller must null-check the
     * result.
     */
    public final SQLiteDatabase getDatabase() {
        synchronized (DatabaseHelper.lock) {
            try {
                if (database == null || !database.isOpen()) {
                    database = helper.getWritableDatabase();
                }
                return database;
            } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
                return null;
            } catch (UnsatisfiedLinkError e) {
                Logger2.error(TAG, e);
                return null;
            } catch (Exception e) {
                Logger2.error(TAG, e);
                return null;
            }
        }
    }

    /**
     * The timestamp is read inside the posted task, so cachedAtMs records when the worker ran, not
     * when this method was called.
     */
    public final void saveAsync(Context context, String sposId, String responseJson, String requestId,
                                boolean delivered) {
        if (TextUtils.isEmpty(sposId) || TextUtils.isEmpty(responseJson)) {
            return;
        }

        try {
            final Context appContext = context.getApplicationContext();
            // A failure to post is only logged; the caller never learns whether the entry was
            // stored.
            getHandler().post(() -> SafeRunner.run(TAG, () -> save(sposId, responseJson, System.currentTimeMillis(), requestId, delivered)));
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * Receives the claimed entry, or null when nothing is available or the request could not run.
     */
    public interface Callback {
        void onResult(CacheEntry entry);
    }

    /**
     * 异步取缓存并标记已消费。
     */
    public final void getEntryAsync(String sposId, Callback callback) {
        // Invalid input still answers a non-null callback with null, on the calling thread, so the
        // caller is not left waiting.
        if (TextUtils.isEmpty(sposId) || callback == null) {
            if (callback != null) {
                try {
                    callback.onResult(null);
                } catch (Throwable e) {
                    Logger2.error(TAG, e);
                }
            }
            return;
        }
        try {
            // On success the callback runs later on the AdCacheDb thread, not on the caller's
            // thread.
            getHandler().post(() -> SafeRunner.run(TAG, () -> getEntry(sposId, callback)));
        } catch (Throwable e) {
            Logger2.error(TAG, e);
            // If posting throws, the callback gets null right away instead.
            try {
                callback.onResult(null);
            } catch (Throwable e1) {
                Logger2.error(TAG, e1);
            }
        }
    }

    /**
     * Synchronous path: takeEntry catches its own database errors and returns null. Exceptions
     * thrown by the callback are logged and not rethrown.
     */
    public final void getEntry(String sposId, Callback callback) {
        CacheEntry entry = takeEntry(sposId, System.currentTimeMillis());
        if (callback != null) {
            try {
                callback.onResult(entry);
            } catch (Throwable e) {
                Logger2.error(TAG, e);
            }
        }
    }

    /**
     * 将所有已投放的缓存重置为未投放。
     */
    public final void markAllUndeliveredAsync(Context context) {
        if (context == null) {
            return;
        }
        try {
            getHandler().post(() -> SafeRunner.run(TAG, this::markAllUndelivered));
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }
    }

    public final void markDeliveredAsync(Context context, String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            getHandler().post(() -> SafeRunner.run(TAG, () -> markDelivered(requestId)));
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }
    }

    public final void markUndeliveredAsync(Context context, String requestId) {
        if (context == null || TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            getHandler().post(() -> SafeRunner.run(TAG, () -> markUndelivered(requestId)));
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }
    }

    public final void removeAsync(Context context, String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            getHandler().post(() -> SafeRunner.run(TAG, () -> removeByRequestId(requestId)));
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * Synchronous insert that filters the response before storing it; callers off the worker
     * thread should use saveAsync.
     */
    public final void save(String sposId, String responseJson, long cachedAtMs, String requestId,
                           boolean delivered) {
        if (TextUtils.isEmpty(sposId) || TextUtils.isEmpty(responseJson)) {
            return;
        }

        try {
            // Parses the JSON only to pull out metadata; the stored value is the original
            // responseJson string.
            AdConfig2 parsed = AdParser.parseAdConfig(responseJson);
            if (!AdDataUtil.hasAd(parsed)) {
                return;
            }

            long expireDurationMs = AdDataUtil.getAdExpireTimeout(parsed);
            // Example: cachedAtMs 1000 and an expiry of 5000 give a deadline of 6000, so when the
            // clock already reads 6000 or more the response is discarded. An expiry of 0 or less
            // is never stored.
            if (expireDurationMs <= 0L || cachedAtMs + expireDurationMs <= System.currentTimeMillis()) {
                return;
            }

            // The id inside the response takes precedence over the argument. Without any id the
            // row is not stored, because delivery marking and removal both look rows up by
            // request_id.
            String resolvedRequestId = AdDataUtil.getRequestId(parsed);
            if (TextUtils.isEmpty(resolvedRequestId)) {
                resolvedRequestId = requestId;
            }
            if (TextUtils.isEmpty(resolvedRequestId)) {
                return;
            }

            int bidPrice = AdDataUtil.getBidPrice(parsed);
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen()) {
                return;
            }

            // Expired rows are deleted first so they do not count against the slot limit in
            // makeRoomFor.
            evictExpired(sposId, cachedAtMs);
            // False means the slot is full and the new bid is below every evictable row, so the
            // insert is skipped.
            if (!makeRoomFor(db, sposId, resolvedRequestId, bidPrice)) {
                return;
            }

            ContentValues values = new ContentValues();
            values.put("spos_id", sposId);
            values.put("request_id", resolvedRequestId);
            values.put("bid_price", bidPrice);
            values.put("expire_duration_ms", expireDurationMs);
            values.put("cached_at_ms", cachedAtMs);
            values.put("response_json", responseJson);
            // The flag is written only when the table has the column; the insert would fail on an
            // older schema.
            if (hasDeliveredColumn(db)) {
                values.put("delivered", delivered ? 1 : 0);
            }
            // CONFLICT_REPLACE deletes any existing row that violates a unique or primary-key
            // constraint and inserts this one.
            db.insertWithOnConflict(
                    "ad_cache_table",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * Loads every row of the slot and deletes those no longer valid at nowMs; nowMs comes from the
     * caller, not the clock.
     */
    public final void evictExpired(String sposId, long nowMs) {
        try {
            SQLiteDatabase db = getDatabase();
            if (db != null && db.isOpen()) {
                deleteExpired(db, queryBySpos(db, sposId), nowMs);
            }
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * Rows arrive sorted by bid_price descending, so the first valid undelivered row is the best
     * bid. Example: bids 50 (delivered), 30 (valid) and 20 make it return the 30 entry and mark it
     * delivered.
     */
    public final CacheEntry takeEntry(String sposId, long nowMs) {
        if (TextUtils.isEmpty(sposId)) {
            return null;
        }
        try {
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen()) {
                return null;
            }

            ArrayList<CacheEntry> sameSlot = queryBySpos(db, sposId);
            // deleteExpired leaves the list unchanged, so the loop below rechecks isValidAt on
            // every entry.
            deleteExpired(db, sameSlot, nowMs);
            boolean supportDelivered = hasDeliveredColumn(db);
            for (CacheEntry entry : sameSlot) {
                if (!entry.isValidAt(nowMs) || entry.delivered) {
                    continue;
                }
                // Without a delivered column nothing is marked, so the same entry can be returned
                // again on the next call.
                if (!supportDelivered) {
                    return entry;
                }
                ContentValues values = new ContentValues();
                values.put("delivered", 1);
                // The delivered=0 condition makes the claim conditional: if the row was already
                // marked, zero rows change and the loop tries the next bid, so one row is handed
                // out at most once.
                int updated = db.update("ad_cache_table", values,
                        "request_id=? AND delivered=0",
                        new String[]{entry.requestId});
                if (updated > 0) {
                    entry.delivered = true;
                    return entry;
                }
            }
            return null;
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
            return null;
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
            return null;
        }
    }

    /**
     * Resets every delivered row in all slots, so all unexpired entries can be taken again.
     */
    public final void markAllUndelivered() {
        try {
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen() || !hasDeliveredColumn(db)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("delivered", 0);
            db.update("ad_cache_table", values, "delivered=1", null);
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * Marks every row with this request id, whatever its current state and slot.
     */
    public final void markDelivered(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen() || !hasDeliveredColumn(db)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("delivered", 1);
            db.update("ad_cache_table", values, "request_id=?", new String[]{requestId});
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * Only rows currently marked delivered change; the row is then eligible for takeEntry again.
     */
    public final void markUndelivered(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen() || !hasDeliveredColumn(db)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put("delivered", 0);
            db.update("ad_cache_table", values,
                    "request_id=? AND delivered=1",
                    new String[]{requestId});
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * Deletes by request id across all slots; an unknown id deletes nothing.
     */
    public final void removeByRequestId(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        try {
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen()) {
                return;
            }
            db.delete("ad_cache_table", "request_id=?", new String[]{requestId});
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
        }
    }

    public static boolean hasDeliveredColumn(SQLiteDatabase db) {
        if (!db.isOpen()) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(ad_cache_table)", null);
            if (cursor == null) {
                return false;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                if ("delivered".equals(name)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        } finally {
            closeQuietly(cursor);
        }
        return false;
    }

    /**
     * Has no catch block: query errors propagate to the caller's handler, and the finally block
     * still closes the cursor. An unknown slot yields an empty list.
     */
    public static ArrayList<CacheEntry> queryBySpos(SQLiteDatabase db, String sposId) {
        ArrayList<CacheEntry> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "ad_cache_table",
                    null,
                    "spos_id=?",
                    new String[]{sposId},
                    null,
                    null,
                    "bid_price DESC"
            );
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(readEntry(cursor));
                }
            }
        } finally {
            closeQuietly(cursor);
        }
        return result;
    }

    /**
     * Maps the current cursor row to an entry without moving the cursor.
     */
    public static CacheEntry readEntry(Cursor cursor) {
        CacheEntry entry = new CacheEntry();
        entry.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        cursor.getString(cursor.getColumnIndexOrThrow("spos_id"));
        entry.requestId = cursor.getString(cursor.getColumnIndexOrThrow("request_id"));
        entry.bidPrice = cursor.getInt(cursor.getColumnIndexOrThrow("bid_price"));
        entry.expireDurationMs = cursor.getLong(cursor.getColumnIndexOrThrow("expire_duration_ms"));
        entry.cachedAtMs = cursor.getLong(cursor.getColumnIndexOrThrow("cached_at_ms"));
        entry.responseJson = cursor.getString(cursor.getColumnIndexOrThrow("response_json"));
        // NULL or empty JSON becomes "", which isValidAt then treats as invalid.
        if (TextUtils.isEmpty(entry.responseJson)) {
            entry.responseJson = "";
        }
        try {
            int columnIndex = cursor.getColumnIndex("delivered");
            // getColumnIndex returns -1 when the column is absent, in which case the entry counts
            // as undelivered.
            entry.delivered = columnIndex >= 0 && cursor.getInt(columnIndex) != 0;
        } catch (Throwable e) {
            Logger2.error(TAG, e);
            entry.delivered = false;
        }
        return entry;
    }

    /**
     * 广告位缓存已满时，淘汰出价最低的条目为新条目腾出位置；新条目出价更低时返回 false。
     */
    public static boolean makeRoomFor(SQLiteDatabase db, String sposId, String requestId, int bidPrice) {
        // A request id that is already cached will be replaced by the insert and does not grow the
        // slot, so no eviction is needed.
        if (hasCachedRequest(db, requestId)) {
            return true;
        }
        // A configured limit of 0 or less falls back to 10 rows per slot; the count includes
        // delivered rows.
        int maxPerSlot = AdSettings.adCacheLimit > 0 ? AdSettings.adCacheLimit : 10;
        if (getSlotCacheCount(db, sposId) < maxPerSlot) {
            return true;
        }
        CacheEntry lowestBid = queryLowestBidEntry(db, sposId);
        // Example with a limit of 10 and 10 rows whose lowest undelivered bid is 20: a new bid of
        // 20 evicts that row, a tie favouring the newcomer, while a bid of 19 is rejected. If
        // every row is delivered, nothing can be evicted.
        if (lowestBid == null || bidPrice < lowestBid.bidPrice) {
            return false;
        }
        db.delete("ad_cache_table", "_id=?",
                new String[]{String.valueOf(lowestBid.rowId)});
        return true;
    }

    /**
     * Existence check across all slots; LIMIT 1 stops the query at the first match.
     */
    private static boolean hasCachedRequest(SQLiteDatabase db, String requestId) {
        Cursor cursor = null;
        try {
            cursor = db.query("ad_cache_table", new String[]{"_id"}, "request_id=?",
                    new String[]{requestId}, null, null, null, "1");
            return cursor != null && cursor.moveToFirst();
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * COUNT(*) always returns one row; the 0 fallback covers a null or empty cursor.
     */
    private static int getSlotCacheCount(SQLiteDatabase db, String sposId) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM ad_cache_table WHERE spos_id=?",
                    new String[]{sposId});
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * With the delivered column, only undelivered rows are eviction candidates, so entries already
     * handed out survive until they expire or are removed.
     */
    private static CacheEntry queryLowestBidEntry(SQLiteDatabase db, String sposId) {
        Cursor cursor = null;
        try {
            boolean supportDelivered = hasDeliveredColumn(db);
            if (supportDelivered) {
                cursor = db.query("ad_cache_table", null,
                        "spos_id=? AND delivered=0",
                        new String[]{sposId}, null, null, "bid_price ASC", "1");
            } else {
                cursor = db.query("ad_cache_table", null,
                        "spos_id=?",
                        new String[]{sposId}, null, null, "bid_price ASC", "1");
            }
            return cursor != null && cursor.moveToFirst() ? readEntry(cursor) : null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Collects expired entries before deleting, then deletes each by rowId and returns the total
     * number of rows removed.
     */
    public static int deleteExpired(SQLiteDatabase db, ArrayList<CacheEntry> entries, long nowMs) {
        ArrayList<CacheEntry> expired = new ArrayList<>();
        for (CacheEntry entry : entries) {
            if (!entry.isValidAt(nowMs)) {
                expired.add(entry);
            }
        }
        if (expired.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (CacheEntry entry : expired) {
            count += db.delete("ad_cache_table", "_id=?", new String[]{String.valueOf(entry.rowId)});
        }
        return count;
    }

    /**
     * Close errors are logged and swallowed, so cleanup in finally blocks cannot mask the original
     * result or exception.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                Logger2.error(TAG, e);
            }
        }
    }

    /**
     * Detached snapshot of one row; changing its fields does not update the database.
     */
    public static class CacheEntry {

        public long rowId;
        public String requestId;
        public int bidPrice;
        public long expireDurationMs;
        public long cachedAtMs;
        public String responseJson;
        public boolean delivered;

        /**
         * Example: cachedAtMs 1000 and expireDurationMs 5000 are valid at 5999 and invalid from
         * 6000 on, because the deadline itself counts as expired.
         */
        public final boolean isValidAt(long nowMs) {
            if (expireDurationMs <= 0L
                    || TextUtils.isEmpty(responseJson)
                    || cachedAtMs + expireDurationMs <= nowMs) {
                return false;
            }
            return true;
        }
    }

    public static final class Holder {

        public static final class Empty {
        }
    }
}
