/*
 * Releases references that third-party ad SDKs keep to Activities, and wraps TosinSDK splash and
 * reward-video loading in handles that do the same cleanup. Most cleanup reaches into SDK
 * internals by reflection. It reads static fields, singletons and listener lists, then either
 * swaps a target or destroyed Activity for the application context or nulls it. Each reflective
 * step catches Throwable and at most logs, so a changed SDK layout skips that step instead of
 * crashing. loadSplash and loadRewardVideo build an ad, wrap it in a handle, and route SDK events
 * to caller listeners held in ClearableRef, so destroy() can cut those listeners off. Load
 * results, dismissals and destroy() all call normalizeAdapterContexts again.
 */
package com.solrino.coach.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbetia.sdk.api.HXSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.liteapi.InputParamHolder;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoAd;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig;
import com.teltalor.sdk.loadAd.splash.SplashAd;
import com.teltalor.sdk.loadAd.splash.SplashListener;
import com.teltalor.sdk.loadAd.splash.config.SplashConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own; every helper is static and works on whatever the SDK classes
 * currently store.
 */
public final class AdSdkCleaner {
    /**
     * Shared log tag for cleanup messages and for splash show failures.
     */
    private static final String TAG = "TosinAd";

    /** Replaces vendor SDK references to a destroyed activity with a reusable application context. */
    public static void releaseActivityContexts(@Nullable Activity target) {
        if (target == null) return;
        // The application context is the replacement written into SDK fields in place of the
        // Activity.
        Context application = target.getApplicationContext();
        // normalizeAdapterContexts clears the Tosin context only when it is a destroyed Activity.
        // The next call, given target, also clears it while it still holds this exact Activity,
        // even before onDestroy has finished.
        normalizeAdapterContexts(application);
        clearTosinReflowContext(target);
        clearKsSdkStartCallback();
        // The splash steps tear down every cached splash ad, manager and matching HX listener
        // globally, not only those tied to target, so they run only for the two host splash
        // activities.
        if (isHostSplashActivity(target)) {
            clearAdvistaSplashCache();
            clearAnyThinkSplashManagers(target);
            clearHxInitListeners();
        }
    }

    /** Removes global references to an activity that has already been destroyed. */
    public static void releaseDestroyedActivityContexts(boolean runUnsafeSplashCleanup) {
        // With a null target, the Tosin reflow context is cleared only if it holds an Activity
        // that is already destroyed.
        clearTosinReflowContext(null);
        clearKsSdkStartCallback();
        // The flag gates the same global splash teardown as releaseActivityContexts. With no
        // Activity, the map managers are destroyed and dropped, but no field-level scrub or
        // adapter static scrub runs.
        if (runUnsafeSplashCleanup) {
            clearAdvistaSplashCache();
            clearAnyThinkSplashManagers(null);
            clearHxInitListeners();
        }
    }

    public static boolean isHostSplashActivity(Activity target) {
        if (target == null) return false;
        String name = target.getClass().getName();
        // Exact class-name match, so subclasses or other splash screens return false.
        return "com.solrino.coach.activities.SplashActivity".equals(name)
                || "com.solrino.coach.activities.AdSplashActivity".equals(name);
    }

    /** Clears Advista's unshown splash cache. */
    @SuppressLint("PrivateApi")
    private static void clearAdvistaSplashCache() {
        try {
            // The public static field f is read from the cache class; a null value means there is
            // no cache instance and nothing is called.
            Class<?> cacheClass = Class.forName("com.zenvero.advista.mob.ad.AdUnshownLruCache");
            Object instance = cacheClass.getField("f").get(null);
            if (instance == null) return;
            cacheClass.getMethod("a", boolean.class).invoke(instance, true);
            Log.d(TAG, "cleared Advista unshown splash cache");
        } catch (Throwable t) {
            Log.d(TAG, "Advista cache cleanup skipped: " + t.getClass().getSimpleName());
        }
    }

    /** Destroys and clears AnyThink's static splash manager map. */
    @SuppressLint("PrivateApi")
    private static void clearAnyThinkSplashManagers(@Nullable Activity target) {
        try {
            // Static field d of this class must hold a Map of managers. A null or non-Map value
            // returns from the whole method, so the adapter scrub below is skipped too. A thrown
            // exception lands in the catch and the adapter scrub still runs.
            Class<?> receiverClass = Class.forName("com.anythink.splashad.a.c");
            Field innerAdsField = receiverClass.getDeclaredField("d");
            innerAdsField.setAccessible(true);
            Object inner = innerAdsField.get(null);
            if (!(inner instanceof Map)) return;
            Map<?, ?> managers = (Map<?, ?>) inner;
            // Counted before clearing, so the log reports every entry the map held, null ones
            // included.
            int cleared = managers.size();
            // Iterating a copy keeps the loop valid if a manager's teardown edits the map.
            for (Object manager : new ArrayList<>(managers.values())) {
                if (manager == null) continue;
                try {
                    // a is tried before destroy. Each is looked up through the superclass chain,
                    // and a missing method is skipped silently, so either one, both or neither may
                    // run.
                    invokeNoArgMethod(manager, "a");
                    invokeNoArgMethod(manager, "destroy");
                } catch (Throwable ignored) {
                    // The object is cleared below even if the adapter rejects teardown.
                }
                // The deep scrub runs only with a target. Each manager gets a fresh identity set,
                // so an object shared by two managers is scanned once per manager.
                if (target != null) {
                    clearReferences(manager, target, target.getApplicationContext(),
                            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()), 0);
                }
            }
            // Emptying the static map drops the managers even when their teardown failed.
            managers.clear();
            Log.d(TAG, "cleared AnyThink splash managers: " + cleared);
        } catch (Throwable t) {
            Log.d(TAG, "AnyThink splash cleanup skipped: " + t.getClass().getSimpleName());
        }
        // Clear static references held by known splash adapters.
        if (target != null) {
            // Each adapter class is scrubbed in its own try, so a missing class skips only that
            // one.
            clearSplashAdapter("com.anythink.network.adx.AdxATSplashAdapter", target);
            clearSplashAdapter("com.belrenor.sdk.api.format.SDMSplashAd", target);
            clearSplashAdapter("com.anythink.splashad.api.ATSplashAd", target);
        }
    }

    /**
     * Destroys HX splash ads still referenced by HXSdk's init listeners and removes those listeners.
     */
    @SuppressLint("PrivateApi")
    private static void clearHxInitListeners() {
        try {
            // getInstance and getOnInitListeners are called reflectively. A null instance or a
            // non-List result ends the step with nothing destroyed.
            Object sdk = HXSdk.class.getMethod("getInstance").invoke(null);
            if (sdk == null) return;
            Object listenerValue = HXSdk.class.getMethod("getOnInitListeners").invoke(sdk);
            if (!(listenerValue instanceof List<?>)) return;
            List<?> listeners = (List<?>) listenerValue;
            int cleared = 0;
            // The loop runs over a copy because matching listeners are removed from the live list
            // inside it.
            for (Object listener : new ArrayList<>(listeners)) {
                try {
                    // The path runs through public fields a, then e, then a. A null link skips
                    // this listener, and a missing field throws into the per-listener catch, so
                    // one odd listener does not stop the rest.
                    Field wrapperField = listener.getClass().getField("a");
                    Object wrapper = wrapperField.get(listener);
                    if (wrapper == null) continue;
                    Field splashField = wrapper.getClass().getField("e");
                    Object splashAd = splashField.get(wrapper);
                    if (splashAd == null) continue;
                    Field contextField = splashAd.getClass().getField("a");
                    Object hxSplashAd = contextField.get(splashAd);
                    // Only an object whose class name contains splash.HXSplashAd is destroyed;
                    // every other listener stays registered.
                    if (hxSplashAd == null || !hxSplashAd.getClass().getName().contains("splash.HXSplashAd")) continue;
                    hxSplashAd.getClass().getMethod("destroy").invoke(hxSplashAd);
                    // If the SDK's list rejects removal, the ad has already been destroyed but the
                    // listener stays and is not counted.
                    listeners.remove(listener);
                    cleared++;
                } catch (Throwable ignored) {
                    // Skip listeners with an unexpected layout.
                }
            }
            if (cleared > 0) Log.d(TAG, "cleared HX init listeners and destroyed splash ads: " + cleared);
        } catch (Throwable t) {
            Log.d(TAG, "HX listener cleanup skipped: " + t.getClass().getSimpleName());
        }
    }

    /**
     * Scans every static field declared by className and its superclasses. Each value goes to
     * clearReferences at depth 0, so that value's own static fields are scanned as well. A class
     * that cannot be loaded is logged by name and skipped.
     */
    @SuppressLint("PrivateApi")
    private static void clearSplashAdapter(String className, @NonNull Activity target) {
        try {
            Class<?> type = Class.forName(className);
            int cleared = 0;
            for (Class<?> current = type; current != null; current = current.getSuperclass()) {
                for (Field field : current.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    cleared += clearReferences(field.get(null), target, target.getApplicationContext(),
                            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()), 0);
                }
            }
            // Logs only when at least one field was rewritten.
            if (cleared > 0) Log.d(TAG, "cleared " + className + " splash references:" + cleared);
        } catch (Throwable t) {
            Log.d(TAG, "splash adapter cleanup skipped:" + className);
        }
    }

    /**
     * Invokes the first declared no-arg method with this name found from the runtime class upward,
     * private ones included. NoSuchMethodException moves on to the parent. Any other failure,
     * including an exception thrown by the method itself, ends the search silently, so callers
     * never see an error from here.
     */
    private static void invokeNoArgMethod(Object target, String name) {
        if (target == null) return;
        for (Class<?> current = target.getClass(); current != null; current = current.getSuperclass()) {
            try {
                Method method = current.getDeclaredMethod(name);
                method.setAccessible(true);
                method.invoke(target);
                return;
            } catch (NoSuchMethodException missing) {
                // Search parent classes.
            } catch (Throwable ignored) {
                return;
            }
        }
    }

    private static boolean isAnyThinkSplashAd(Object target) {
        // Exact class-name match; subclasses of ATSplashAd do not get their mListener dropped.
        return target != null && "com.anythink.splashad.api.ATSplashAd".equals(target.getClass().getName());
    }

    @SuppressLint("PrivateApi")
    private static void clearKsSdkStartCallback() {
        try {
            // getSDKConfig is invoked as a static method. Any failure, such as the method being
            // absent, leaves the callback untouched.
            Method getSdkConfig = InputParamHolder.class.getMethod("getSDKConfig");
            Object config = getSdkConfig.invoke(null);
            clearKsStartCallback(config);
        } catch (Throwable ignored) {
            // Ignored when the Kuaishou SDK config cannot be reached.
        }
    }

    /**
     * Throws to its callers, which each catch it. Only the public field ksStartCallback is
     * touched, and it is written only when non-null, so the log marks a real change.
     */
    private static void clearKsStartCallback(@Nullable Object config) throws Exception {
        if (config == null) return;
        Field callbackField = config.getClass().getField("ksStartCallback");
        if (callbackField.get(config) == null) return;
        callbackField.set(config, null);
        Log.d(TAG, "cleared KsAdSDK start callback");
    }

    /**
     * Points Kuaishou's cached contexts at the application context and clears Tosin's
     * reflow context when it holds a destroyed Activity.
     */
    @SuppressLint("PrivateApi")
    public static void normalizeAdapterContexts(@Nullable Context context) {
        if (context == null) return;
        Context application = context.getApplicationContext();
        // The application context becomes the replacement even when an Activity is passed in; if
        // getApplicationContext returns null, the given context is used as is.
        if (application != null) context = application;
        try {
            // The private static mOriginalAppContext is overwritten only when it already holds a
            // Context other than the application one; a null or non-Context value is left alone.
            Field contextField = KsAdSDK.class.getDeclaredField("mOriginalAppContext");
            contextField.setAccessible(true);
            Object value = contextField.get(null);
            if (value instanceof Context && value != context) {
                contextField.set(null, context);
                Log.d(TAG, "normalized KsAdSDK context to application");
            }
        } catch (Throwable ignored) {
            // Kuaishou context field unavailable.
        }
        // Runs even when the KsAdSDK field step above failed, since that failure is caught
        // separately.
        normalizeKsCustomController(context);
        // A null target means the Tosin Activity is cleared only if it is already destroyed.
        clearTosinReflowContext(null);
    }

    /**
     * Replaces the {@code mContext} of the object enclosing Kuaishou's {@code ksCustomController}
     * with the given context, then clears the SDK start callback.
     */
    @SuppressLint("PrivateApi")
    private static void normalizeKsCustomController(@Nullable Context application) {
        try {
            Method getSdkConfig = InputParamHolder.class.getMethod("getSDKConfig");
            Object config = getSdkConfig.invoke(null);
            if (config == null) return;
            // ksCustomController is expected to be an inner-class instance. Its synthetic this$0
            // field leads to the enclosing object, whose private mContext is the one swapped.
            Field controllerField = config.getClass().getField("ksCustomController");
            Object controller = controllerField.get(config);
            if (controller == null) return;

            Field outerField = controller.getClass().getDeclaredField("this$0");
            outerField.setAccessible(true);
            Object outer = outerField.get(controller);
            if (outer == null) return;

            Field contextField = outer.getClass().getDeclaredField("mContext");
            contextField.setAccessible(true);
            Object value = contextField.get(outer);
            // Same rule as the KsAdSDK field: only a Context other than the replacement is
            // overwritten.
            if (value instanceof Context && value != application) {
                contextField.set(outer, application);
                Log.d(TAG, "normalized KsCustomController context to application");
            }
            // Reached only when every link resolved; any early return or exception above also
            // skips clearing the start callback on this path.
            clearKsStartCallback(config);
        } catch (Throwable ignored) {
            // Ignored when the Kuaishou controller layout differs.
        }
    }

    /**
     * Clears the Activity held by Tosin's reflow loader singleton when it is the given Activity
     * or has already been destroyed.
     */
    @SuppressLint("PrivateApi")
    private static void clearTosinReflowContext(@Nullable Activity target) {
        try {
            // The loader singleton lives in the private static field instance; a null loader means
            // there is nothing to clear.
            Class<?> loaderClass = Class.forName("com.teltalor.sdk.loadAd.ReflowAdLoadUtils");
            Field instanceField = loaderClass.getDeclaredField("instance");
            instanceField.setAccessible(true);
            Object loader = instanceField.get(null);
            if (loader == null) return;
            Field contextField = loaderClass.getDeclaredField("mContext");
            contextField.setAccessible(true);
            Object context = contextField.get(loader);
            // The application context, null and other non-Activity contexts are all kept.
            if (!(context instanceof Activity)) return;
            // With target null, the first test is false, so only a destroyed Activity is cleared.
            boolean shouldClear = context == target || ((Activity) context).isDestroyed();
            if (!shouldClear) return;
            contextField.set(loader, null);
            Log.d(TAG, "cleared Tosin reflow activity context");
        } catch (Throwable t) {
            Log.d(TAG, "Tosin reflow cleanup skipped: " + t.getClass().getSimpleName());
        }
    }

    /**
     * Recursively rewrites fields that point at target or at any destroyed Activity and returns
     * how many fields it changed. Recursion stops at null, at target itself, past depth 8 (depths
     * 0 to 8 are processed) and at any object already in the identity set, which also breaks
     * cycles. Example: manager at depth 0 holds a com.anythink object in a field; at depth 1 that
     * object has a field equal to target. That field is set to replacement, and the result is 1.
     */
    private static int clearReferences(Object owner, Activity target, Context replacement,
                                       Set<Object> visited, int depth) {
        if (owner == null || owner == target || depth > 8 || !visited.add(owner)) return 0;
        int cleared = 0;
        // Map values are walked but keys are not. Elements of Maps and other Iterables are entered
        // whatever their package.
        if (owner instanceof Map) {
            for (Object value : new ArrayList<>(((Map<?, ?>) owner).values())) {
                cleared += clearReferences(value, target, replacement, visited, depth + 1);
            }
        } else if (owner instanceof Iterable) {
            for (Object value : (Iterable<?>) owner) {
                cleared += clearReferences(value, target, replacement, visited, depth + 1);
            }
        }
        // Declared fields are read on every class up to, but not including, Object.
        for (Class<?> type = owner.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are scanned only on the starting owner at depth 0; deeper objects
                // would rescan the same class statics.
                if (Modifier.isStatic(field.getModifiers()) && depth > 0) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(owner);
                    // On an ATSplashAd, mListener is nulled whatever it holds and counts as one
                    // change, before any of the checks below.
                    if (isAnyThinkSplashAd(owner) && "mListener".equals(field.getName())) {
                        // Drop the listener held by AnyThink's splash ad.
                        field.set(owner, null);
                        cleared++;
                        continue;
                    }
                    // Reference equality: only this exact Activity instance is replaced.
                    if (value == target) {
                        field.set(owner, replacement);
                        cleared++;
                    } else if (value instanceof Activity && ((Activity) value).isDestroyed()) {
                        // Replace any other destroyed Activity as well.
                        field.set(owner, replacement);
                        cleared++;
                    } else if (value != null && isAdSdkObject(value)) {
                        // Field values are entered only when they come from the ad-SDK packages,
                        // so a plain java.util collection or an Android object held in a field is
                        // not walked.
                        cleared += clearReferences(value, target, replacement, visited, depth + 1);
                    }
                } catch (Throwable ignored) {
                    // Skip fields that cannot be read or written.
                }
            }
        }
        return cleared;
    }

    /**
     * Package-prefix test that limits field recursion in clearReferences to these four SDK
     * namespaces.
     */
    private static boolean isAdSdkObject(Object value) {
        String name = value.getClass().getName();
        return name.startsWith("com.anythink.")
                || name.startsWith("com.belrenor.")
                || name.startsWith("com.teltalor.")
                || name.startsWith("com.bytedance.");
    }

    /**
     * Builds a TosinInitConfig from appId and debug and starts TosinSDK, forwarding the result to
     * callback; failures always carry code 0.
     */
    public static void init(@NonNull Context context,
                            long appId,
                            boolean debug,
                            @NonNull InitCallback callback) {
        TosinInitConfig config = new TosinInitConfig.Builder()
                .appId(appId)
                .isDebug(debug)
                .build();
        // Forwards Tosin's init result one-to-one to InitCallback; Tosin gives no failure code.
        TosinSDK.getInstance().init(context, config, new InitListener() {
            @Override public void onInitSuccess() { callback.onSuccess(); }
            @Override public void onInitFail(String error) { callback.onFailure(0, error); }
        });
    }

    /**
     * Reads the version string from the TosinSDK singleton at call time.
     */
    public static String sdkVersion() {
        return TosinSDK.getInstance().getSdkVersion();
    }

    private static int errorCode(AdError error) {
        // A null AdError or a code that is not a number maps to 0.
        try {
            // A numeric string outside int range also throws NumberFormatException and therefore
            // maps to 0.
            return error == null ? 0 : Integer.parseInt(error.getErrorCode());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isTimeout(AdError error) {
        // Compares the string form of the SDK's timeout enum code with the error's code; a null
        // error is never a timeout. Only the splash path uses this, and reward-video timeouts
        // arrive as onError.
        return error != null && String.valueOf(ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.getCode()).equals(error.getErrorCode());
    }

    public interface InitCallback { void onSuccess(); void onFailure(int code, @Nullable String message); }

    /**
     * Mutable holder shared by a handle and its SDK listener. volatile makes a clear() on one
     * thread visible to SDK callbacks on another, so events arriving after destroy() find null and
     * are dropped.
     */
    private static final class ClearableRef<T> {
        private volatile T value;

        ClearableRef(T value) { this.value = value; }
        T get() { return value; }
        void set(T value) { this.value = value; }
        void clear() { value = null; }
    }

    /**
     * Owns one loaded splash until destroy(). context is always the application context supplied
     * by loadSplash, and renderRef stays empty until showIn.
     */
    public static final class SplashHandle {
        private final Context context;
        private final ClearableRef<SplashLoadListener> callbackRef;
        private final ClearableRef<SplashRenderListener> renderRef = new ClearableRef<>(null);
        private SplashAd splashAd;

        private SplashHandle(@NonNull SplashAd splashAd, @NonNull Context context,
                             @NonNull ClearableRef<SplashLoadListener> callbackRef) {
            this.splashAd = splashAd;
            this.context = context;
            this.callbackRef = callbackRef;
        }

        /** Shows the loaded splash in container; false when the handle was already destroyed. */
        public boolean showIn(@NonNull Activity activity, @NonNull ViewGroup container,
                              @NonNull SplashRenderListener listener) {
            // After destroy() the ad field is null, so this returns false without storing the
            // listener.
            if (splashAd == null) return false;
            // The listener is stored before showAd, so close or show-failure callbacks fired
            // during showAd still reach it.
            renderRef.set(listener);
            splashAd.showAd(container);
            return true;
        }

        /**
         * Listeners are cleared first so callbacks fired during teardown reach no caller. The
         * field is nulled before destroying, so a second destroy() or a later showIn does nothing.
         * finally normalizes contexts even if the SDK's teardown throws.
         */
        public void destroy() {
            callbackRef.clear();
            renderRef.clear();
            SplashAd ad = splashAd;
            splashAd = null;
            try {
                if (ad != null) ad.destory();
            } finally {
                normalizeAdapterContexts(context);
            }
        }
    }

    /**
     * Same lifecycle as SplashHandle, but with no separate render listener; every event goes
     * through callbackRef.
     */
    public static final class RewardVideoHandle {
        private final Context context;
        private final ClearableRef<RewardVideoLoadListener> callbackRef;
        private RewardVideoAd rewardVideoAd;

        private RewardVideoHandle(@NonNull RewardVideoAd rewardVideoAd, @NonNull Context context,
                                  @NonNull ClearableRef<RewardVideoLoadListener> callbackRef) {
            this.rewardVideoAd = rewardVideoAd;
            this.context = context;
            this.callbackRef = callbackRef;
        }

        /**
         * Does nothing after destroy(); the given context is passed to the SDK and not stored.
         */
        public void show(@NonNull Context context) {
            if (rewardVideoAd != null) rewardVideoAd.showAd(context);
        }

        /**
         * Same ordering as SplashHandle.destroy: listener cut off, field nulled, SDK teardown,
         * then context normalization even on failure.
         */
        public void destroy() {
            callbackRef.clear();
            RewardVideoAd ad = rewardVideoAd;
            rewardVideoAd = null;
            try {
                if (ad != null) ad.destory();
            } finally {
                normalizeAdapterContexts(context);
            }
        }
    }

    /**
     * onReady receives the same handle that loadSplash returns. Timeouts come through onTimeout
     * rather than onError.
     */
    public interface SplashLoadListener {
        void onReady(@NonNull SplashHandle ad);
        void onError(int code, @Nullable String message);
        void onTimeout();
    }

    /** Events after showIn: the splash ends on close, and a failed show ends it the same way. */
    public interface SplashRenderListener {
        void onSplashClose();
        void onAdTimeout();
    }

    /**
     * The SDK ad is built with the Activity, while the handle keeps only the application context.
     * The handle exists before loading starts, so callbacks that fire during loadSplash can
     * already deliver it.
     */
    @NonNull
    public static SplashHandle loadSplash(@NonNull Activity activity,
                                          @NonNull String codeId,
                                          @NonNull SplashLoadListener callback) {
        Context applicationContext = activity.getApplicationContext();
        ClearableRef<SplashLoadListener> callbackRef = new ClearableRef<>(callback);
        SplashConfig config = new SplashConfig.Builder().codeId(codeId).build();
        SplashAd splashAd = new SplashAd(activity, config);
        SplashHandle handle = new SplashHandle(splashAd, applicationContext, callbackRef);
        try {
            splashAd.loadSplash(new SplashListener() {
                @Override public void onLoadSuccess() {
                    normalizeAdapterContexts(applicationContext);
                    SplashLoadListener callback = callbackRef.get();
                    if (callback != null) callback.onReady(handle);
                }
                @Override public void onLoadFail(AdError adError) {
                    normalizeAdapterContexts(applicationContext);
                    SplashLoadListener callback = callbackRef.get();
                    if (callback == null) return;
                    // Timeouts and other load failures go to different callbacks.
                    if (isTimeout(adError)) callback.onTimeout();
                    else callback.onError(errorCode(adError), adError == null ? null : adError.getErrorMsg());
                }
                @Override public void onShow() { }
                // A failed show reaches the caller as onSplashClose, without normalizing contexts.
                @Override public void onShowFail(String error) {
                    Log.d(TAG, "splash show failed:" + error);
                    SplashRenderListener listener = handle.renderRef.get();
                    if (listener != null) listener.onSplashClose();
                }
                @Override public void onExposure() { }
                @Override public void onClicked() { }
                // Dismissal normalizes contexts before telling the caller the splash closed.
                @Override public void onDismiss() {
                    normalizeAdapterContexts(applicationContext);
                    SplashRenderListener listener = handle.renderRef.get();
                    if (listener != null) listener.onSplashClose();
                }
            });
        } catch (Throwable t) {
            // If starting the load throws, the handle is destroyed so late callbacks are dropped,
            // then the original throwable is rethrown and no handle is returned.
            try { handle.destroy(); } catch (Throwable cleanup) { Log.d(TAG, "ad cleanup after load failure:" + cleanup); }
            throw t;
        }
        return handle;
    }

    /**
     * In this class onVerify always gets 0 and null, and onError also reports show failures with
     * code 0.
     */
    public interface RewardVideoLoadListener {
        void onReady(@NonNull RewardVideoHandle ad);
        void onError(int code, @Nullable String message);
        void onVerify(int rewardAmount, @Nullable String rewardText);
        void onAdClose();
    }

    /**
     * userId and extraData go into the reward config unchanged; the rest of the flow matches
     * loadSplash.
     */
    @NonNull
    public static RewardVideoHandle loadRewardVideo(@NonNull Activity activity,
                                                    @NonNull String codeId,
                                                    @NonNull String userId,
                                                    @NonNull String extraData,
                                                    @NonNull RewardVideoLoadListener callback) {
        Context applicationContext = activity.getApplicationContext();
        ClearableRef<RewardVideoLoadListener> callbackRef = new ClearableRef<>(callback);
        RewardVideoConfig config = new RewardVideoConfig.Builder()
                .codeId(codeId)
                .setUserId(userId)
                .setExtraData(extraData)
                .build();
        RewardVideoAd rewardVideoAd = new RewardVideoAd(activity, config);
        RewardVideoHandle handle = new RewardVideoHandle(rewardVideoAd, applicationContext, callbackRef);
        try {
            rewardVideoAd.loadRewardVideo(new RewardVideoListener() {
            @Override public void onAdClose() {
                normalizeAdapterContexts(applicationContext);
                RewardVideoLoadListener callback = callbackRef.get();
                if (callback != null) callback.onAdClose();
            }
            @Override public void onADClick() { }
            @Override public void onADShow() { }
            // A show failure does not normalize contexts, unlike close, load failure and load
            // success.
            @Override public void onADShowError(String error) {
                // A failed show ends the request like a failed load.
                RewardVideoLoadListener callback = callbackRef.get();
                if (callback != null) callback.onError(0, error);
            }
            @Override public void onExposure() { }
            @Override public void onLoadFail(AdError adError) {
                normalizeAdapterContexts(applicationContext);
                RewardVideoLoadListener callback = callbackRef.get();
                if (callback != null) callback.onError(errorCode(adError), adError == null ? null : adError.getErrorMsg());
            }
            // Contexts are normalized before onReady, so the caller sees SDK fields already
            // pointing at the application context.
            @Override public void onLoadSuccess() {
                normalizeAdapterContexts(applicationContext);
                RewardVideoLoadListener callback = callbackRef.get();
                if (callback != null) callback.onReady(handle);
            }
            @Override public void onRewardVerify() {
                // Tosin reports no amount or text with the reward.
                RewardVideoLoadListener callback = callbackRef.get();
                if (callback != null) callback.onVerify(0, null);
            }
            @Override public void onVideoComplete() { }
            });
        } catch (Throwable t) {
            // As in loadSplash, a throw while starting the load destroys the handle and is then
            // rethrown.
            try { handle.destroy(); } catch (Throwable cleanup) { Log.d(TAG, "ad cleanup after load failure:" + cleanup); }
            throw t;
        }
        return handle;
    }
}
