/*
 * Reads the HMS advertising identifier and returns a Pair of the id string and the
 * limit-ad-tracking flag, under the type tag hmsoaid.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;
import android.util.Pair;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

public final class HmsAdIdProvider implements AdIdProvider {
    @Override
    public final String type() {
        return "hmsoaid";
    }

    @Override
    public final Pair fetchAdvertisingId(Context context) throws IOException {
        try {
            // A failure to load the native library is ignored and the lookup below is still
            // attempted.
            System.loadLibrary("msaoaidsec");
        } catch (SecurityException | UnsatisfiedLinkError e) {
        }
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        // A null info gives an empty id with false, and a null id is replaced by an empty string.
        return info == null ? new Pair("", Boolean.FALSE) : new Pair((String) Preconditions3.firstNonNull(info.getId(), ""), Boolean.valueOf(info.isLimitAdTrackingEnabled()));
    }
}
