/*
 * Keeps one JSON strategy blob per spos_id in ad_slot_strategy_table and creates that table on
 * first open. Writes are posted to a dedicated HandlerThread, and reads run on the same thread
 * while the caller waits a bounded time, so a read queued after pending writes sees their results.
 * The UNIQUE spos_id column combined with CONFLICT_REPLACE inserts is what leaves a single row per
 * slot. Database errors are swallowed or logged and reads return null.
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
import cn.evvitra.ad.inland.util.AdParser;
import cn.evvitra.ad.inland.util.SafeRunner;

import com.zenvero.advista.log.Logger2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 广告位策略缓存库。
 * <p>
 * 每个 sposId 只保存最近一次写入的策略数据；新值覆盖旧值。
 */
public class AdSlotStrategyDatabase {

    private static final String TAG = "AdSlotStrategyDatabase";

    public final DatabaseHelper helper;
    public volatile SQLiteDatabase database;
    /**
     * Set after the first CREATE attempt so later getDatabase calls skip the DDL; volatile lets
     * ensureTable check it outside the lock.
     */
    public volatile boolean tableCreated;

    public static volatile AdSlotStrategyDatabase instance;
    public static volatile Handler handler;
    public static final Object lock = new Object();

    /**
     * Double-checked lazy singleton; only the first caller's context is used.
     */
    public static AdSlotStrategyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AdSlotStrategyDatabase(context);
                }
            }
        }
        return instance;
    }

    public AdSlotStrategyDatabase(Context context) {
        helper = DatabaseHelper.getInstance(context.getApplicationContext());
    }

    /**
     * Empty arguments are dropped; the timestamp is taken when the worker runs the task.
     */
    public final void saveAsync(Context context, String sposId, String slotDataJson) {
        if (TextUtils.isEmpty(sposId) || TextUtils.isEmpty(slotDataJson)) {
            return;
        }

        try {
            getHandler().post(() -> SafeRunner.run(TAG, () -> save(sposId, slotDataJson, System.currentTimeMillis())));
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }
    }

    /**
     * 同步读取本地缓存的广告位策略，最多等待 500 毫秒。
     */
    public final AdConfig2.AdExtra getSlotStrategy(String sposId) {
        // Blocks the calling thread for up to 500 ms. Called on the AdSlotStrategyDb thread
        // itself, the posted read cannot run until this method returns, so it waits out the full
        // timeout and returns null.
        if (TextUtils.isEmpty(sposId)) {
            return null;
        }

        final AtomicReference<AdConfig2.AdExtra> result = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        try {
            // countDown sits in finally so the waiting caller is released even if the read throws.
            getHandler().post(() -> SafeRunner.run(TAG, () -> {
                try {
                    result.set(readSlotStrategy(sposId));
                } finally {
                    latch.countDown();
                }
            }));
            // The await result is ignored: on timeout the method returns whatever the read has set
            // by then, usually null. An interrupt is caught below, logged, and handled the same
            // way.
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            Logger2.error(TAG, e);
        }
        return result.get();
    }

    /**
     * Separate from the ad cache's thread, so slot-strategy work never queues behind cache work.
     */
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("AdSlotStrategyDb");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public final SQLiteDatabase getDatabase() {
        synchronized (DatabaseHelper.lock) {
            try {
                if (database == null || !database.isOpen()) {
                    database = helper.getWritableDatabase();
                }
                // Called on every open; after the first attempt the tableCreated flag makes it an
                // immediate return.
                ensureTable(database);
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
     * Double-checked under the class lock so concurrent first opens run the CREATE once; IF NOT
     * EXISTS keeps an existing table and its data.
     */
    public final void ensureTable(SQLiteDatabase db) {
        if (tableCreated || db == null || !db.isOpen()) {
            return;
        }

        synchronized (lock) {
            if (tableCreated) {
                return;
            }
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS ad_slot_strategy_table ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "spos_id TEXT NOT NULL UNIQUE, "
                        + "slot_data_json TEXT NOT NULL, "
                        + "updated_at_ms INTEGER NOT NULL)");
            } catch (Exception e) {
                Logger2.error(TAG, e);
            }
            tableCreated = true;
        }
    }

    public final void save(String sposId, String slotDataJson, long updatedAtMs) {
        if (TextUtils.isEmpty(sposId) || TextUtils.isEmpty(slotDataJson)) {
            return;
        }

        try {
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen()) {
                return;
            }

            ContentValues values = new ContentValues();
            values.put("spos_id", sposId);
            values.put("slot_data_json", slotDataJson);
            values.put("updated_at_ms", updatedAtMs);
            // On a repeat spos_id the UNIQUE constraint triggers REPLACE, which deletes the old
            // row and inserts a new one, so the _id changes on each overwrite.
            db.insertWithOnConflict(
                    "ad_slot_strategy_table",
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
     * Reads the single row for the slot and parses it. Parse failures are logged and give null, as
     * does a missing row.
     */
    public final AdConfig2.AdExtra readSlotStrategy(String sposId) {
        if (TextUtils.isEmpty(sposId)) {
            return null;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase();
            if (db == null || !db.isOpen()) {
                return null;
            }
            cursor = db.query(
                    "ad_slot_strategy_table",
                    new String[]{"slot_data_json"},
                    "spos_id=?",
                    new String[]{sposId},
                    null,
                    null,
                    null,
                    "1"
            );
            if (cursor != null && cursor.moveToFirst()) {
                return AdParser.parseAdExtra(cursor.getString(0));
            }
        } catch (SQLiteDatabaseLockedException | SQLiteFullException ignored) {
        } catch (UnsatisfiedLinkError | Exception e) {
            Logger2.error(TAG, e);
        } finally {
            closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Close errors are logged and swallowed, so cleanup in the finally block cannot replace the
     * read's result.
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

    public static final class Holder {

        public static final class Empty {
        }
    }
}
