/*
 * Converts the screen size from pixels to density-independent units. It also writes log lines
 * under one fixed tag, with output switched on or off by AdConfig2 flags. The dp getters divide
 * the pixel size by the display density and round the result. Each log method puts the process id
 * first, and warnings also add the LoadAd's bidding type and code id.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.model.LoadAd;

public abstract class AdUtils {
    public static final float getScreenWidthDp(Context context) {
        float f = DisplayUtils.getDisplayMetrics2(context, "context").density;
        // A density of zero or below is replaced by 1, so the division cannot give infinity and
        // the pixel count passes through with only 0.5 added.
        if (f <= 0.0f) {
            f = 1.0f;
        }
        // Adding 0.5 before the caller's int cast rounds to the nearest value: 1080 px at density
        // 2.75 gives 392.7 + 0.5 = 393.2, which casts to 393.
        return (context.getResources().getDisplayMetrics().widthPixels / f) + 0.5f;
    }

    public static final float getScreenHeightDp(Context context) {
        float f = DisplayUtils.getDisplayMetrics2(context, "context").density;
        if (f <= 0.0f) {
            f = 1.0f;
        }
        return (context.getResources().getDisplayMetrics().heightPixels / f) + 0.5f;
    }

    public static final int getScreenWidthPx(Context context) {
        return DisplayUtils.getDisplayMetrics2(context, "context").widthPixels;
    }

    public static final void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AdConfig2.INSTANCE.getClass();
        if (AdConfig2.getBiddingEnabled()) {
            Log.e("Tosin_Ad", "___" + Process.myPid() + "___" + message + "___");
        }
    }

    public static final void logDebug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        AdConfig2.INSTANCE.getClass();
        if (AdConfig2.getInitialized()) {
            Log.d("Tosin_Ad", "___" + Process.myPid() + "___" + message + "___");
        }
    }

    public static final void logWarn(String message, LoadAd loadAd) {
        Intrinsics.checkNotNullParameter(message, "message");
        AdConfig2.INSTANCE.getClass();
        if (AdConfig2.getInitialized()) {
            StringBuilder sb = new StringBuilder();
            sb.append("___").append(Process.myPid()).append("___").append(message);
            // A null LoadAd prints "null" for both fields, and the log line is still written.
            sb.append("___biddingType=").append(loadAd != null ? Integer.valueOf(loadAd.getBindingType()) : null);
            sb.append(",codeId=").append(loadAd != null ? loadAd.getCodeId() : null);
            Log.w("Tosin_Ad", sb.toString());
        }
    }
}
