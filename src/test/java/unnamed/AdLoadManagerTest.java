/*
 * Tests the ad loading layer under Robolectric. This covers AdLoadManager choosing among bidding
 * and floor sources, AdSourceLoader loading one network's position, the per-network listeners
 * choosing a price, reflow polling, the device record and a CSJ banner. Loader callbacks write
 * into an AtomicReference or a synchronized list. await then runs the main looper until a value
 * arrives. Position ids of the form "fill-N" are expected to fill at price N, and "none" is
 * expected to give no fill.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import com.adgain.sdk.api.NativeAdData;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.solrino.coach.ads.AdSdkCleaner;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.ReflowAdLoadUtils;
import com.teltalor.sdk.loadAd.model.AdConfig;
import com.teltalor.sdk.loadAd.model.AdInfoData;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import app.dallatra.com.testing.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Bidding, fallback and the per-network 'no fill' over position configs (fake fills from the test-side GDT source). */
@RunWith(RobolectricTestRunner.class)
public class AdLoadManagerTest {

    /**
     * An activity taken through its full lifecycle; JUnit makes a new test instance for each test
     * method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * One source entry for a position config: the source id selects the network, the position id
     * is passed to that network, and targetPrice is the lowest price a bid must reach.
     */
    private static PositionData.PositionsData source(String sourceId, String positionId, int targetPrice) {
        PositionData.PositionsData source = new PositionData.PositionsData();
        source.setThirdSourceId(sourceId);
        source.setThirdPositionId(positionId);
        source.setTargetPrice(targetPrice);
        return source;
    }

    /**
     * Runs the paused main looper, then sleeps 25 ms, for up to 200 rounds (about 5 s). This lets
     * posted callbacks and background loads finish. It returns null if nothing arrived in time.
     */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return result.get();
    }

    /** The chosen ad's placement id, or "no ad: <code>". */
    private String load(PositionData config) throws InterruptedException {
        // Every load in this helper uses these same limits: 10 s in total, 5 s for bidding and 5 s
        // for the target stage.
        config.setTotalTime(10000);
        config.setBiddingTime(5000);
        config.setTargetTime(5000);
        AtomicReference<String> result = new AtomicReference<>();
        // An error is recorded as "no ad: " plus its code, and a fill as the chosen ad's code id;
        // await returns as soon as either one is set.
        new AdLoadManager().loadAd("test", "track", activity, null, PostionEnum.TYPE_rewardVideo.getCode(), config,
                error -> { result.set("no ad: " + error.getErrorCode()); return kotlin.Unit.INSTANCE; },
                (AdInfoData ad) -> { result.set(ad.getAd().getAdLoad().getCodeId()); return kotlin.Unit.INSTANCE; });
        return await(result);
    }

    @Test
    public void biddingPicksTheBidThatMeetsItsTargetAndFloorTheFirstFill() throws Exception {
        PositionData bidding = new PositionData();
        // The higher bid misses its own target price, so the lower one that meets it wins.
        bidding.setBiddingPositions(Arrays.asList(source("2", "fill-500", 600), source("2", "fill-300", 0)));
        assertEquals("fill-300", load(bidding));

        PositionData floor = new PositionData();
        // Floor sources are tried in order: "none" does not fill, so the load falls through to
        // "fill-100".
        floor.setFloorPositions(Arrays.asList(source("2", "none", 0), source("2", "fill-100", 0)));
        assertEquals("fill-100", load(floor));

        PositionData empty = new PositionData();
        empty.setFloorPositions(Arrays.asList(source("2", "none", 0)));
        // With no floor source filling, the error callback runs and its code 30004 is what the
        // test checks.
        assertEquals("no ad: 30004", load(empty));
    }

    @Test
    public void totalTimeoutDuringBiddingAnswersOnceWithTheFloorAd() throws Exception {
        PositionData config = new PositionData();
        config.setBiddingPositions(Arrays.asList(source("2", "fill-300", 0)));
        config.setFloorPositions(Arrays.asList(source("2", "fill-100", 0)));
        // The 1000 ms total limit is shorter than the 5000 ms bidding limit, so the total limit
        // runs out first.
        config.setTotalTime(1000);
        config.setBiddingTime(5000);
        config.setTargetTime(5000);
        // A list rather than a single reference, so a second answer from a late bid or an error
        // would show up.
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        new AdLoadManager().loadAd("test", "track", activity, null, PostionEnum.TYPE_rewardVideo.getCode(), config,
                error -> { answers.add("no ad: " + error.getErrorCode()); return kotlin.Unit.INSTANCE; },
                (AdInfoData ad) -> { answers.add(ad.getAd().getAdLoad().getCodeId()); return kotlin.Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle(); // bidding waits for its source
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500)); // the total time runs out before the bid comes
        // About 80 rounds of idling, so the floor load can finish and any second answer has time
        // to arrive.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Exactly one answer, the floor ad.
        assertEquals(Arrays.asList("fill-100"), answers);
    }

    /** A reflow that is off, or whose load fails, leaves no once-a-second poll on the main thread. */
    @Test
    public void reflowThatIsOffOrFailsToLoadStopsPolling() throws Exception {
        // A shared instance, so both loads below go through the same poller.
        ReflowAdLoadUtils reflow = ReflowAdLoadUtils.getInstance();
        PositionData config = new PositionData();
        // The config has no reflow set, so no poll may stay on the main looper after two seconds.
        reflow.loadReflowCallBack(activity, PostionEnum.TYPE_splash.getCode(), config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Duration.ZERO here means nothing is left on the main looper's queue.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        StubServer.start();
        AdConfig2.cacheEnabled = true; // the reflow position's config comes from the stand-in, with no source that fills
        // Reflow points to position "none" of the interaction type, which does not fill.
        config.setReflow(new PositionData.ReflowData("none", PostionEnum.TYPE_interaction.getCode(), 1, 0));
        reflow.loadReflowCallBack(activity, PostionEnum.TYPE_splash.getCode(), config);
        // Advances one second at a time, up to 100 times, until the queue is empty.
        for (int i = 0; i < 100 && !Duration.ZERO.equals(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(25);
        }
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void everyNetworkAdapterAnswersNoFill() throws Exception {
        // Sends Robolectric's log output to stdout, so the logs from the SDK and its adapters show
        // in the test output.
        ShadowLog.stream = System.out;
        StubServer.start();
        AdConfig2.cacheEnabled = true; // the SDK server's http setting, which the test proxy answers
        AtomicReference<String> init = new AtomicReference<>();
        // The callback stores "ok" or the failure message, so a failed init shows its message in
        // the assertion.
        AdSdkCleaner.init(activity, 1L, true, // debug: the SDK and its adapters log
                new AdSdkCleaner.InitCallback() {
            @Override public void onSuccess() { init.set("ok"); }
            @Override public void onFailure(int code, String message) { init.set(message); }
        });
        assertEquals("ok", await(init));

        List<String> missed = new ArrayList<>();
        // Each network is tried for these three ad types until one of them reaches an adapter.
        int[] types = {PostionEnum.TYPE_rewardVideo.getCode(), PostionEnum.TYPE_splash.getCode(), PostionEnum.TYPE_Feed.getCode()};
        for (SdkEnum network : SdkEnum.values()) {
            // These three networks are left out of the check.
            if (network == SdkEnum.TYPE_CSJ_MEDIA || network == SdkEnum.TYPE_OTHER_SDK || network == SdkEnum.TYPE_CSJ_GroMore) continue;
            BaseLoadAd reached = null;
            for (int type : types) {
                AtomicReference<android.util.Pair<Boolean, BaseLoadAd>> answer = new AtomicReference<>();
                // The answer is a pair: first says whether the load filled, and second is the
                // loader that answered, or null if no adapter took the load.
                new AdSourceLoader(activity, null, type).loadAd("track", source(network.getCode(), "1001", 0),
                        pair -> { answer.set(pair); return kotlin.Unit.INSTANCE; });
                android.util.Pair<Boolean, BaseLoadAd> pair = await(answer);
                // The first type that reaches an adapter counts for that network; the adapter must
                // report no fill, and the other types are skipped.
                if (pair != null && pair.second != null) {
                    assertEquals(false, pair.first);
                    reached = pair.second;
                    break;
                }
            }
            System.out.println("no fill: " + network + " -> " + (reached == null ? "no adapter" : reached.getClass().getSimpleName() + " " + (reached.getError() == null ? null : reached.getError().getErrorMsg())));
            if (reached == null) missed.add(network.name());
        }
        // Networks that no adapter reached are gathered first, so one failure lists all of them.
        assertEquals(new ArrayList<String>(), missed);
    }

    /** A load of several feed or draw ads bids the price of its best ad, not the sum of their eCPMs. */
    @Test
    public void aGdtFeedOrDrawLoadOfTwoAdsBidsOneAdsPrice() throws Exception {
        for (int type : new int[]{PostionEnum.TYPE_Feed.getCode(), PostionEnum.TYPE_drawFeed.getCode()}) {
            AtomicReference<android.util.Pair<Boolean, BaseLoadAd>> answer = new AtomicReference<>();
            new AdSourceLoader(activity, new AdConfig("", "", "", 2, 0, 0, "", 0), type).loadAd("track", source(SdkEnum.TYPE_GDT.getCode(), "fill-120", 0),
                    pair -> { answer.set(pair); return kotlin.Unit.INSTANCE; });
            android.util.Pair<Boolean, BaseLoadAd> pair = await(answer);
            assertEquals(true, pair.first);
            // The ad at position "fill-120" is expected to bid 120 for both feed and draw.
            assertEquals(120, pair.second.getPrice());
        }
    }

    @Test
    public void aKsBaiduYoutOrAdgainLoadOfTwoAdsBidsItsBestAdsPrice() {
        // Each loader gets a callback that does nothing. Each listener gets two ads priced 120 and
        // 80, so the expected 120 is the higher price, not the sum 200 and not the last ad's 80.
        KsFeedLoader ksFeed = new KsFeedLoader(pair -> kotlin.Unit.INSTANCE);
        new KuaishouFeedListener(ksFeed, null).onFeedAdLoad(Arrays.asList(ad(KsFeedAd.class, 120), ad(KsFeedAd.class, 80)));
        KsDrawAdLoader ksDraw = new KsDrawAdLoader(pair -> kotlin.Unit.INSTANCE);
        new DrawAdListener(ksDraw, null, activity).onDrawAdLoad(Arrays.asList(ad(KsDrawAd.class, 120), ad(KsDrawAd.class, 80)));
        BaiduFeedLoader baidu = new BaiduFeedLoader(pair -> kotlin.Unit.INSTANCE);
        new BaiduExpressListener(baidu, null).onNativeLoad(Arrays.asList(ad(ExpressResponse.class, 120), ad(ExpressResponse.class, 80)));
        YouTFeedAd yout = new YouTFeedAd(pair -> kotlin.Unit.INSTANCE);
        new ExpressFeedLoadCallback(yout, null).onExpressFeedAdLoad(Arrays.asList(ad(SAExpressFeedAd.class, 120), ad(SAExpressFeedAd.class, 80)));
        AdGainFeedLoader adgain = new AdGainFeedLoader(pair -> kotlin.Unit.INSTANCE);
        new AdgainLoadListener(adgain, null).onAdLoad(Arrays.asList(ad(NativeAdData.class, 120), ad(NativeAdData.class, 80)));
        assertEquals(Arrays.asList(120, 120, 120, 120, 120), Arrays.asList(ksFeed.getPrice(), ksDraw.getPrice(), baidu.getPrice(), yout.getPrice(), adgain.getPrice()));
    }

    /** A loaded ad of a network whose price getter (getECPM, getECPMLevel or getPrice) answers ecpm; its other methods do nothing. */
    private static <T> T ad(Class<T> type, int ecpm) {
        // Methods named getECPM... or getPrice return ecpm, as a String when the method returns
        // String and as a boxed int otherwise; every other method returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                !method.getName().matches("getECPM.*|getPrice") ? null : method.getReturnType() == String.class ? String.valueOf(ecpm) : (Object) ecpm));
    }

    @Test
    public void sigmobInterstitialWithADecimalEcpmLoadsAtItsWholePrice() throws Exception {
        AtomicReference<android.util.Pair<Boolean, BaseLoadAd>> answer = new AtomicReference<>();
        // A position priced 150.5 is expected to load at 150: the fraction is dropped.
        new AdSourceLoader(activity, null, PostionEnum.TYPE_interaction.getCode()).loadAd("track", source(SdkEnum.TYPE_SigMob.getCode(), "fill-150.5", 0),
                pair -> { answer.set(pair); return kotlin.Unit.INSTANCE; });
        android.util.Pair<Boolean, BaseLoadAd> pair = await(answer);
        assertEquals(true, pair.first);
        assertEquals(150, pair.second.getPrice());
    }

    @Test
    public void aTapTapInterstitialLoadAnswersItsNoFill() throws Exception {
        AtomicReference<android.util.Pair<Boolean, BaseLoadAd>> answer = new AtomicReference<>();
        // The TapTap interstitial must still answer its caller, with a not-filled pair whose error
        // message is "no fill".
        new AdSourceLoader(activity, null, PostionEnum.TYPE_interaction.getCode()).loadAd("track", source(SdkEnum.TYPE_TapTapSDK.getCode(), "1001", 0),
                pair -> { answer.set(pair); return kotlin.Unit.INSTANCE; });
        android.util.Pair<Boolean, BaseLoadAd> pair = await(answer);
        assertNotNull("the caller gets an answer", pair);
        assertEquals(false, pair.first);
        assertEquals("no fill", pair.second.getError().getErrorMsg());
    }

    @Test
    public void sigmobRewardVideoWithADecimalEcpmLoadsAtItsWholePrice() throws Exception {
        AtomicReference<android.util.Pair<Boolean, BaseLoadAd>> answer = new AtomicReference<>();
        // The same decimal price as the interstitial case, for a reward video: 150.5 loads at 150.
        new AdSourceLoader(activity, null, PostionEnum.TYPE_rewardVideo.getCode()).loadAd("track", source(SdkEnum.TYPE_SigMob.getCode(), "fill-150.5", 0),
                pair -> { answer.set(pair); return kotlin.Unit.INSTANCE; });
        android.util.Pair<Boolean, BaseLoadAd> pair = await(answer);
        assertEquals(true, pair.first);
        assertEquals(150, pair.second.getPrice());
    }

    /** The app gives the SDK no privacy controller, so the device's Android ID is not the SDK's to read: its stored device record has none. */
    @Test
    public void deviceRecordLeavesOutTheAndroidIdTheHostDoesNotAllow() {
        // Gives the device an Android ID, so an empty result can only mean the record left it out.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1d2c3b4e5f6a7b");
        // Empties the stored DeviceInfo entry, so loadDeviceInfo must build a new record instead
        // of reading a saved one; commit writes it at once.
        AdPrefs.getInstance(activity).putString("DeviceInfo", "").commit();
        assertEquals("", DeviceInfoHelper.getInstance().loadDeviceInfo(activity).getAndroidId());
    }

    @Test
    public void ksPositionBeforeTheSdkIsSetUpAnswersNoFillAtOnce() {
        TosinSDK sdk = TosinSDK.Companion.getInstance();
        TosinInitConfig config = sdk.getMConfig();
        // With the SDK's config cleared, the SDK counts as not set up; the finally block restores
        // the config so later tests are not affected.
        sdk.setMConfig(null);
        try {
            AtomicReference<android.util.Pair<Boolean, BaseLoadAd>> answer = new AtomicReference<>();
            new AdSourceLoader(activity, null, PostionEnum.TYPE_Feed.getCode()).loadAd("track", source(SdkEnum.TYPE_KS.getCode(), "1001", 0),
                    pair -> { answer.set(pair); return kotlin.Unit.INSTANCE; });
            // The answer is read without await, so it must arrive during loadAd itself.
            assertNotNull("the caller gets an answer", answer.get());
            assertEquals(false, answer.get().first);
        } finally {
            sdk.setMConfig(config);
        }
    }

    /** The user cancels the dislike dialog of a CSJ banner, keeping the ad: it stays alive. */
    @Test
    public void csjBannerDislikeDialogCancelledKeepsTheBanner() {
        List<String> calls = new ArrayList<>();
        AtomicReference<TTAdDislike.DislikeInteractionCallback> dislike = new AtomicReference<>();
        CsjBannerAdapter banner = new CsjBannerAdapter(pair -> kotlin.Unit.INSTANCE);
        // A proxy banner that records every method called on it and keeps the dislike callback
        // passed as the second argument of setDislikeCallback.
        banner.bannerAd = (TTNativeExpressAd) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TTNativeExpressAd.class}, (ad, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("setDislikeCallback")) dislike.set((TTAdDislike.DislikeInteractionCallback) args[1]);
                    return null;
                });
        banner.showAd();
        // Needs showAd to have registered the dislike callback; otherwise dislike.get() is null
        // and this line throws.
        dislike.get().onCancel();
        // Cancelling the dialog must not destroy the banner.
        assertEquals(false, calls.contains("destroy"));
    }
}
