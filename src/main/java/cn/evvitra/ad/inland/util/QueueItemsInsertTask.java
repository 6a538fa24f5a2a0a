/*
 * Captures an array of item ids, a start index and custom JSON at construction. When a() runs, it
 * passes them, with the value of b(), to zzz on the object that d.d returns for the stored
 * manager.
 */
package cn.evvitra.ad.inland.util;

import com.google.android.gms.cast.framework.media.d;
import com.google.android.gms.cast.framework.media.j;
import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

public final class QueueItemsInsertTask extends j {
    public final d mediaManager;
    public final int[] itemIds;
    public final int startIndex;
    public final JSONObject customData;

    /**
     * The manager goes both to the superclass, together with false, and to mediaManager, which a()
     * reads.
     */
    public QueueItemsInsertTask(d manager, int[] itemIds, int startIndex, JSONObject customData) {
        super(manager, false);
        mediaManager = manager;
        this.itemIds = itemIds;
        this.startIndex = startIndex;
        this.customData = customData;
    }

    @Override
    public final void a() throws zzao {
        d.d(mediaManager).zzz(b(), itemIds, startIndex, customData);
    }
}
