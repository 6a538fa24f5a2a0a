/*
 * Runnable that passes the value from zaaw.zac for the stored manager to
 * cancelAvailabilityErrorNotifications on the object zaaw.zaf returns for it.
 */
package cn.evvitra.ad.inland.util;

import com.google.android.gms.common.api.internal.zaaw;

public final class CancelNotificationsTask implements Runnable {
    final zaaw googleApiManager;

    public CancelNotificationsTask(zaaw googleApiManager) {
        this.googleApiManager = googleApiManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zaaw.zaf(this.googleApiManager).cancelAvailabilityErrorNotifications(zaaw.zac(this.googleApiManager));
    }
}
