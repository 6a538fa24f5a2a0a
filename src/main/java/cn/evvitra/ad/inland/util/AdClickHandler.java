/*
 * Turns a click on an ad into an action and reports how it went. handleClick stores the press and
 * release coordinates, reads the interaction type from the ad's config, and then either tries the
 * deep link or opens the landing page in WebActivity. The deep-link path runs through openDeepLink
 * or openChooser, with openUrl as the fallback, and its outcomes end in reportSuccess or
 * reportFailure. Those two queue deep-track monitor URLs on TrackQueueProcessor, filled with the
 * stored coordinates, and send a log built by logDataProxy. The coordinates must therefore be
 * stored by handleClick before a report reads them.
 */
package cn.evvitra.ad.inland.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.ad.AdDataModel;
import com.zenvero.advista.mob.ad.LogDataProxy;
import com.zenvero.advista.mob.ad.TrackQueueProcessor;
import com.zenvero.advista.mob.ad.TrackStore;
import com.zenvero.advista.web.TrampolineActivity;
import com.zenvero.advista.web.WebActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class AdClickHandler {

    /**
     * Held weakly so the handler does not keep a finished activity alive; it stays null when the
     * constructor gets a null activity.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Coordinates of the last click. Only handleClick sets them, and both report methods read them
     * when filling tracking URLs. They stay 0 until the first click with a non-null adInfo.
     */
    public int pressX;

    public int pressY;

    public int releaseX;

    public int releaseY;

    /**
     * Supplies the deep link, the landing URL and the interaction config.
     */
    public AdInfo adInfo;

    /**
     * Supplies the tracked ad and its track start time for queuing monitor URLs; may be null, in
     * which case nothing is queued.
     */
    public AdDataModel adDataModel;

    /**
     * Builds the outcome log; when null, no log is sent and reportFailure does not open the
     * landing page.
     */
    public LogDataProxy logDataProxy;

    /**
     * Stores the other arguments as given; only the activity is wrapped, and a null activity gives
     * a null reference.
     */
    public AdClickHandler(Activity activity, AdInfo adInfo, AdDataModel adDataModel, LogDataProxy logDataProxy) {
        WeakReference<Activity> weakReference = null;
        if (activity != null) {
            weakReference = new WeakReference<>(activity);
        }
        this.activityRef = weakReference;
        this.adInfo = adInfo;
        this.adDataModel = adDataModel;
        this.logDataProxy = logDataProxy;
    }

    /**
     * Returns the activity only if the reference is set, has not been cleared, and
     * ActivityUtils.isAlive accepts it. Otherwise it returns null, and each open method then
     * returns without reporting anything.
     */
    public final Activity currentActivity() {
        WeakReference<Activity> weakReference = this.activityRef;
        Activity activity = weakReference != null ? weakReference.get() : null;
        if (ActivityUtils.isAlive(activity)) {
            return activity;
        }
        return null;
    }

    public final void handleClick(int pressX, int pressY, int releaseX, int releaseY) {
        // Returns before storing coordinates, so a null adInfo leaves the previous values in
        // place.
        if (this.adInfo == null) {
            return;
        }
        this.pressX = pressX;
        this.pressY = pressY;
        this.releaseX = releaseX;
        this.releaseY = releaseY;
        // The type stays 0 when config, material or interaction is missing or reading them throws,
        // and type 0 takes neither branch below.
        int interactionType = 0;
        AdConfig2 bean = this.adInfo.config;
        if (bean != null) {
            try {
                AdConfig2.Material material = AdDataUtil.getMaterial(bean);
                AdConfig2.Material.Interaction interaction = material != null ? material.interaction : null;
                interactionType = interaction != null ? interaction.type : 0;
            } catch (Throwable th) {
                Logger2.logError("AdDataUtil.getBtnInteractionType", th);
                interactionType = 0;
            }
        }
        // Type 2: an empty deep link counts as failure at once. Otherwise isXiaomiDevice chooses a
        // direct start through openDeepLink, and every other device gets a chooser.
        if (interactionType == 2) {
            try {
                AdInfo adInfo = this.adInfo;
                if (adInfo != null) {
                    String deepLink = adInfo.getDeepLink();
                    if (TextUtils.isEmpty(deepLink)) {
                        reportFailure();
                    } else if (isXiaomiDevice()) {
                        openDeepLink(deepLink);
                    } else {
                        openChooser(deepLink);
                    }
                }
            } catch (Throwable th) {
                Logger2.logError("AdDealProxy", th);
            }
        } else if (interactionType == 3) {
            String landingUrl = this.adInfo.getLandingUrl();
            Activity activity = currentActivity();
            if (activity != null && !TextUtils.isEmpty(landingUrl)) {
                WebActivity.start(activity, landingUrl);
                Logger2.reportAction(activity, 4, 0, "");
            }
        }
    }

    /**
     * Wraps handleClick in a Runnable and hands it to ActivityUtils.runSafely, under the same tag
     * used for this class's errors; the arguments are captured as finals.
     */
    public final void handleClickAsync(final int pressX, final int pressY, final int releaseX, final int releaseY) {
        ActivityUtils.runSafely("AdDealProxy", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                handleClick(pressX, pressY, releaseX, releaseY);
            }
        });
    }

    /**
     * Starts the deep link only if some activity resolves it. An empty resolve result goes
     * straight to reportFailure without trying openUrl, while any throw falls back to openUrl and
     * logs the error.
     */
    public final void openDeepLink(String str) {
        try {
            Activity activity = currentActivity();
            if (activity == null) {
                return;
            }
            if (TextUtils.isEmpty(str)) {
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            intent.addFlags(268435456);
            PackageManager packageManager = activity.getPackageManager();
            // Without a PackageManager the link cannot be checked, so it is handed to openUrl,
            // which reports the outcome itself.
            if (packageManager == null) {
                openUrl(str);
                return;
            }
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                // The trampoline activity is started beneath the deep link target.
                Intent intent2 = new Intent(activity, TrampolineActivity.class);
                intent2.addFlags(268435456);
                activity.startActivities(new Intent[]{intent2, intent});
                reportSuccess();
                return;
            }
            reportFailure();
        } catch (Throwable th) {
            // openUrl reports its own success or failure, so this path adds only the error log and
            // the action record.
            openUrl(str);
            Activity activity2 = currentActivity();
            Logger2.logError("AdDealProxy", th);
            Logger2.reportAction(activity2, 4, -1, ThrowableUtils.describe(th));
        }
    }

    /**
     * Plain VIEW start used as the last fallback. It reports failure for an empty URL, a failed
     * start or a throw, but returns silently when no live activity exists.
     */
    public final void openUrl(String str) {
        try {
            Activity activity = currentActivity();
            if (activity == null) {
                return;
            }
            if (TextUtils.isEmpty(str)) {
                reportFailure();
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            intent.addFlags(268435456);
            // The boolean from ActivityUtils.startActivitySafely decides which report runs.
            if (ActivityUtils.startActivitySafely(activity, intent)) {
                reportSuccess();
            } else {
                reportFailure();
            }
        } catch (Throwable th) {
            reportFailure();
            Activity activity2 = currentActivity();
            Logger2.logError("AdDealProxy", th);
            Logger2.reportAction(activity2, 4, -1, ThrowableUtils.describe(th));
        }
    }

    /**
     * Like openDeepLink, but lets the user pick the handler through a system chooser. Clearing
     * package and component leaves resolution open to every matching activity.
     */
    public final void openChooser(String str) {
        try {
            Activity activity = currentActivity();
            if (activity == null) {
                return;
            }
            if (TextUtils.isEmpty(str)) {
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            intent.addFlags(268435456);
            intent.putExtra("android.intent.extra.REFERRER", "");
            intent.setPackage( null);
            intent.setComponent( null);
            PackageManager packageManager = activity.getPackageManager();
            if (packageManager == null) {
                openUrl(str);
                return;
            }
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            // With handlers present, a failed chooser start falls back to openUrl; with none,
            // failure is reported and no fallback is tried.
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                if (ActivityUtils.startActivitySafely(activity, Intent.createChooser(intent, ""))) {
                    reportSuccess();
                } else {
                    openUrl(str);
                }
            } else {
                reportFailure();
            }
        } catch (Throwable th) {
            openUrl(str);
            Activity activity2 = currentActivity();
            Logger2.logError("AdDealProxy", th);
            Logger2.reportAction(activity2, 4, -1, ThrowableUtils.describe(th));
        }
    }

    /**
     * True when the manufacturer or the brand, trimmed and lower-cased with Locale.ROOT, equals
     * either of two fixed names, so spaces and letter case do not matter. The manufacturer is
     * checked first, and null values are skipped.
     */
    public static boolean isXiaomiDevice() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        if (manufacturer != null) {
            String lowerCase = manufacturer.trim().toLowerCase(Locale.ROOT);
            if ("xiaomi".equals(lowerCase) || "redmi".equals(lowerCase)) {
                return true;
            }
        }
        if (brand != null) {
            String trimmed = brand.trim();
            Locale locale = Locale.ROOT;
            String lowerCase2 = trimmed.toLowerCase(locale);
            if ("xiaomi".equals(lowerCase2) || "redmi".equals(lowerCase2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues the deep-track success URLs, then sends the success log and records the action.
     */
    public final void reportSuccess() {
        AdDataModel adDataModel = this.adDataModel;
        if (adDataModel != null) {
            int pressX = this.pressX;
            int pressY = this.pressY;
            int releaseX = this.releaseX;
            int releaseY = this.releaseY;
            if (adDataModel.adInfo != null) {
                long now = System.currentTimeMillis();
                // Worked numbers: with trackStartTime 10,000 and now 10,200, max(10,200, 10,500) −
                // 10,200 gives a 300 ms delay; at now 11,000 the delay is 0. Without a start time,
                // computeTrackTime decides, and negative results clamp to 0.
                long trackStartTime = adDataModel.trackStartTime;
                // Tracking is held back until 500 ms after the recorded start time.
                long delay = Math.max(0L,
                        (trackStartTime > 0L ? Math.max(now, trackStartTime + 500L) : adDataModel.computeTrackTime(now)) - now);
                AdInfo trackedAd = adDataModel.adInfo;
                if (trackedAd != null && AdDataUtil.hasDeepTrack(trackedAd.config)) {
                    AdConfig2 config = trackedAd.config;
                    AdConfig2.Material.DeepTrack deepTrack = null;
                    // urls stays null when config is null. It becomes empty when the material has
                    // no deep track or no success URLs, or when reading them throws, and in all of
                    // these cases nothing is queued.
                    ArrayList<String> urls = null;
                    if (config != null) {
                        try {
                            urls = new ArrayList<>();
                            AdConfig2.Material material = AdDataUtil.getMaterial(config);
                            if (material != null) {
                                deepTrack = material.deepTrack;
                            }
                            if (deepTrack != null) {
                                ArrayList<String> successUrls = deepTrack.successUrls;
                                if (successUrls != null && !successUrls.isEmpty()) {
                                    urls = new ArrayList<>(successUrls);
                                } else {
                                    urls = new ArrayList<>();
                                }
                            }
                        } catch (Throwable th) {
                            Logger2.logError("AdDataUtil.getDeepTrackSuccessMonitorUrls", th);
                            urls = new ArrayList<>();
                        }
                    }
                    if (urls != null && !urls.isEmpty()) {
                        // One batch id is shared by every task of this call, made distinct by the
                        // current time and the ad's hash.
                        String batchId = "deep_success_" + System.currentTimeMillis() + "_" + trackedAd.hashCode();
                        TrackQueueProcessor queue = TrackQueueProcessor.getInstance(trackedAd.context);
                        for (String url : urls) {
                            // Fills each URL's macros with the stored press and release
                            // coordinates and the current time.
                            String filledUrl = TrackUrlMacros.fill(url, 0, 0, pressX, pressY, releaseX, releaseY, 0L, -1, System.currentTimeMillis());
                            TrackStore.Task task = new TrackStore.Task();
                            task.url = filledUrl;
                            // prepareTrackParams runs before getTrackParams for each task, so
                            // every task carries freshly prepared params.
                            trackedAd.prepareTrackParams();
                            task.params = trackedAd.getTrackParams();
                            // Each task allows 3 retries and expires 86,400,000 ms (24 hours)
                            // after creation. nextTime is set only for a positive delay.
                            task.maxRetries = Math.min(3, 3);
                            long createTime = System.currentTimeMillis();
                            task.createTime = createTime;
                            task.expireTime = 86400000L + createTime;
                            if (delay > 0L) {
                                task.nextTime = createTime + delay;
                            }
                            task.type = "deep_success";
                            task.batchId = batchId;
                            queue.enqueue(task, "deep_success");
                        }
                    }
                }
            }
        }
        // The log is sent even when adDataModel is null or nothing was queued, but only when both
        // adInfo and logDataProxy exist.
        Activity activity = currentActivity();
        AdInfo adInfo = this.adInfo;
        if (adInfo != null) {
            LogDataProxy logDataProxy = this.logDataProxy;
            if (logDataProxy != null) {
                // The log's msg carries only the deep link's scheme, or an empty string.
                String scheme = extractScheme(adInfo.getDeepLink());
                JSONObject log = logDataProxy.buildLog();
                try {
                    log.put("msg", scheme == null ? "" : scheme);
                } catch (Throwable th) {
                    Logger2.logError("LogDataProxy", th);
                }
                Logger2.reportLog(log, 8, 2, 1, 0, activity);
            }
        }
        Logger2.reportAction(activity, 4, 0, "");
    }

    /**
     * Mirrors reportSuccess, using the fail URLs and the "deep_fail" type, and then opens the
     * landing page as a fallback.
     */
    public final void reportFailure() {
        AdDataModel adDataModel = this.adDataModel;
        if (adDataModel != null) {
            int pressX = this.pressX;
            int pressY = this.pressY;
            int releaseX = this.releaseX;
            int releaseY = this.releaseY;
            if (adDataModel.adInfo != null) {
                long now = System.currentTimeMillis();
                long trackStartTime = adDataModel.trackStartTime;
                // Tracking is held back until 500 ms after the recorded start time.
                long delay = Math.max(0L,
                        (trackStartTime > 0L ? Math.max(now, trackStartTime + 500L) : adDataModel.computeTrackTime(now)) - now);
                AdInfo trackedAd = adDataModel.adInfo;
                if (trackedAd != null && AdDataUtil.hasDeepTrack(trackedAd.config)) {
                    AdConfig2 config = trackedAd.config;
                    AdConfig2.Material.DeepTrack deepTrack = null;
                    ArrayList<String> urls = null;
                    if (config != null) {
                        try {
                            urls = new ArrayList<>();
                            AdConfig2.Material material = AdDataUtil.getMaterial(config);
                            if (material != null) {
                                deepTrack = material.deepTrack;
                            }
                            if (deepTrack != null) {
                                ArrayList<String> failUrls = deepTrack.failUrls;
                                if (failUrls != null && !failUrls.isEmpty()) {
                                    urls = new ArrayList<>(failUrls);
                                } else {
                                    urls = new ArrayList<>();
                                }
                            }
                        } catch (Throwable th) {
                            Logger2.logError("AdDataUtil.getDeepTrackFailMonitorUrls", th);
                            urls = new ArrayList<>();
                        }
                    }
                    if (urls != null && !urls.isEmpty()) {
                        String batchId = "deep_fail_" + System.currentTimeMillis() + "_" + trackedAd.hashCode();
                        TrackQueueProcessor queue = TrackQueueProcessor.getInstance(trackedAd.context);
                        for (String url : urls) {
                            String filledUrl = TrackUrlMacros.fill(url, 0, 0, pressX, pressY, releaseX, releaseY, 0L, -1, System.currentTimeMillis());
                            TrackStore.Task task = new TrackStore.Task();
                            task.url = filledUrl;
                            trackedAd.prepareTrackParams();
                            task.params = trackedAd.getTrackParams();
                            task.maxRetries = Math.min(3, 3);
                            long createTime = System.currentTimeMillis();
                            task.createTime = createTime;
                            task.expireTime = 86400000L + createTime;
                            if (delay > 0L) {
                                task.nextTime = createTime + delay;
                            }
                            task.type = "deep_fail";
                            task.batchId = batchId;
                            queue.enqueue(task, "deep_fail");
                        }
                    }
                }
            }
        }
        Activity activity = currentActivity();
        AdInfo adInfo = this.adInfo;
        if (adInfo != null) {
            LogDataProxy logDataProxy = this.logDataProxy;
            if (logDataProxy != null) {
                String scheme = extractScheme(adInfo.getDeepLink());
                JSONObject log = logDataProxy.buildLog();
                try {
                    log.put("msg", scheme == null ? "" : scheme);
                } catch (Throwable th) {
                    Logger2.logError("LogDataProxy", th);
                }
                // Same log as on success, except the third numeric argument is 2 instead of 1.
                Logger2.reportLog(log, 8, 2, 2, 0, activity);
                // The landing page opens only inside the logDataProxy check. With a landing URL,
                // reportAction runs here and again at the end of the method.
                String landingUrl = this.adInfo.getLandingUrl();
                Activity activity2 = currentActivity();
                if (activity2 != null) {
                    if (!TextUtils.isEmpty(landingUrl)) {
                        WebActivity.start(activity2, landingUrl);
                        Logger2.reportAction(activity2, 4, 0, "");
                    }
                }
            }
        }
        Logger2.reportAction(activity, 4, 0, "");
    }

    public static String extractScheme(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            int index = str.indexOf("://");
            if (index > 0) {
                return str.substring(0, index);
            }
        } catch (Throwable th) {
            Logger2.logError("AdDealProxy", th);
        }
        return "";
    }
}
