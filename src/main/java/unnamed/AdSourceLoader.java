/*
 * Sends one ad request for one ad position to a third-party network adapter. The adapter is picked
 * first by the position's thirdSourceId and then by this loader's positionType (splash,
 * interaction, reward video, banner, feed or draw feed). loadAd merges the request-level adConfig
 * with the per-position PositionsData into one LoadAd, hands it to the matching loadWith method,
 * and then appends a RequestData record to requestList. If dispatch throws, the record carries an
 * error JSON instead. Every path that finds no adapter reports (false, null) to callBack at once,
 * and no adapter instance is kept in a field.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;


import com.google.gson.Gson;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.PostionEnum;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.InitThirdSdkUtils;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdConfig;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.RequestData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One instance holds a fixed context, adConfig and positionType for all its loadAd calls. Each
 * loadAd call that reaches the recording step adds one entry to requestList, so the list grows
 * across calls on the same instance.
 */
public final class AdSourceLoader {
    /**
     * Passed unchanged to every adapter's load call and to InitThirdSdkUtils for the KS branch.
     */
    @NotNull
    public Context context;
    /**
     * Accumulated request log, one RequestData per loadAd call. Writes synchronize on the list
     * object itself. The field is public and nullable, so every write re-checks for null, and a
     * null list simply skips recording.
     */
    @Nullable
    public List<RequestData> requestList;
    /**
     * Request-level settings (ad space, user, extra data, load count, view size, reward fields).
     * When null, every value taken from it stays null in the LoadAd.
     */
    @Nullable
    public AdConfig adConfig;
    /**
     * Compared by value against PostionEnum codes in every loadWith method. The -1 initialiser is
     * always overwritten by the constructor. A value that equals none of the codes makes every
     * loadWith method report failure.
     */
    @Nullable
    public Integer positionType = Integer.valueOf(-1);

    /**
     * requestList always starts as a new empty ArrayList, so a fresh loader has no recorded
     * requests. positionType is boxed here and stays non-null unless the public field is
     * reassigned.
     */
    public AdSourceLoader(@NotNull Context context, @Nullable AdConfig adConfig, int positionType) {
        super();
        this.adConfig = adConfig;
        this.context = context;
        this.positionType = Integer.valueOf(positionType);
        this.requestList = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy. Entries added by a concurrent loadAd appear in it, and
     * loadAd guards its adds only by locking this same list object.
     */
    public final List getRequestList() {
        return this.requestList;
    }

    /**
     * Builds a LoadAd from adConfig and postionData, dispatches it by thirdSourceId, and records
     * the attempt. A recorded entry with an empty error only means dispatch returned without
     * throwing, even when callBack already got (false, null) for an unknown source. trackId is
     * passed straight into LoadAd, and callBack is handed to exactly one adapter or invoked with
     * failure here.
     */
    public final void loadAd(
            String trackId,
            PositionData.PositionsData postionData,
            Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack
    ) {
        // Request-level values default to null and are filled only when adConfig is present. Each
        // field repeats the null check because adConfig is a mutable public field.
        String adSpaceId = null;
        String userId = null;
        String extraData = null;
        if (this.adConfig != null) {
            adSpaceId = this.adConfig.getAdSpaceId();
        }

        if (this.adConfig != null) {
            userId = this.adConfig.getUserId();
        }

        if (this.adConfig != null) {
            extraData = this.adConfig.getExtraData();
        }

        // Per-position credentials and ids come straight from postionData. A null postionData
        // throws here, before the try block, so that case is neither recorded nor reported to
        // callBack.
        String thirdAppId = postionData.getThirdAppId();
        String thirdAppKey = postionData.getThirdAppKey();
        String thirdPositionId = postionData.getThirdPositionId();
        String thirdAccountId = postionData.getThirdAccountId();
        String positionThirdId = postionData.getPositionThirdId();
        // The SdkEnum stored in LoadAd is looked up from the same thirdSourceId string that the
        // branch chain compares later. The recorded source code is read back from this value, not
        // from the raw id.
        SdkEnum sdkEnum = SdkEnum.Companion.get(postionData.getThirdSourceId());
        int priceStrategy = postionData.getPriceStrategy();
        Boolean enable = postionData.getEnableShake();
        // A missing enableShake flag counts as false.
        boolean isShake = enable != null ? enable.booleanValue() : false;
        Integer videoMuted = postionData.getVideoMuted();
        // A missing videoMuted value becomes 1. For example, null gives 1 and 0 gives 0; any
        // non-null value is passed through unchanged.
        int autoPlayMuted = 1;
        if (videoMuted != null) {
            autoPlayMuted = videoMuted.intValue();
        }

        int videoTime = 0;
        // loadCount, viewWith and viewHeight stay boxed, so null reaches LoadAd when adConfig is
        // absent or leaves them unset.
        Integer loadCount = null;
        if (this.adConfig != null) {
            loadCount = this.adConfig.getLoadCount();
        }

        Integer viewWith = null;
        if (this.adConfig != null) {
            viewWith = this.adConfig.getViewWith();
        }

        Integer viewHeight = null;
        if (this.adConfig != null) {
            viewHeight = this.adConfig.getViewHeight();
        }

        // targetPrice and pr are primitive ints read straight from postionData, with no defaulting
        // applied here.
        int targetPrice = postionData.getTargetPrice();
        int pr = postionData.getPr();
        Boolean aBoolean = postionData.isAdx();
        // A null isAdx flag counts as false.
        boolean isAdx = aBoolean != null ? aBoolean.booleanValue() : false;
        String rewardSecret = null;
        if (this.adConfig != null) {
            rewardSecret = this.adConfig.getRewardSecret();
        }

        // aBoolean is reused for the reward-callback flag, which is also treated as false when
        // null, then boxed again for LoadAd.
        aBoolean = postionData.getRewardCallback();
        boolean reward1 = aBoolean != null ? aBoolean.booleanValue() : false;
        // reward2 stays null unless adConfig supplies getRewardCallback2.
        Integer reward2 = null;
        if (this.adConfig != null) {
            reward2 = this.adConfig.getRewardCallback2();
        }

        // LoadAd mixes per-request values from adConfig with per-position values from postionData.
        // The eighth argument keeps LoadAd's own default (layoutType 2); videoTime is not used.
        LoadAd loadAd = new LoadAd(thirdAccountId, positionThirdId, thirdAppId, thirdAppKey, thirdPositionId, autoPlayMuted, isShake, 2, adSpaceId, sdkEnum, priceStrategy, userId, extraData, loadCount, viewWith, viewHeight, targetPrice, pr, isAdx, rewardSecret, trackId, Boolean.valueOf(reward1), reward2);

        // The try covers both dispatch and the success record. Any Throwable thrown synchronously
        // by an adapter's load call, or by InitThirdSdkUtils and initKS, skips the success record
        // and goes to the catch branch instead.
        try {
            // Intrinsics.areEqual compares with equals and does not throw on a null id. The first
            // matching branch wins, so the order of the checks decides the route for any id that
            // two SdkEnum codes share.
            String thirdSourceId = postionData.getThirdSourceId();
            // Both CSJ and CSJ GroMore ids fall through to loadWithCsj in the two else branches at
            // the bottom of this chain.
            if (!Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_CSJ.getCode())) {
                if (!Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_CSJ_GroMore.getCode())) {
                    // GDT ids dispatch straight to loadWithGdt.
                    if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_GDT.getCode())) {
                        this.loadWithGdt(loadAd, callBack);
                    } else {
                        if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_KS.getCode())) {
                            // The KS path needs the global TosinSDK config to build
                            // InitThirdSdkUtils. It is read fresh on every request.
                            TosinInitConfig mConfig = TosinSDK.Companion.getInstance().getMConfig();
                            if (mConfig != null) {
                                // A new InitThirdSdkUtils is made per KS request, bound to this
                                // loader's context.
                                InitThirdSdkUtils initThirdSdkUtils = new InitThirdSdkUtils(this.context, mConfig);
                                String ksAppId = postionData.getThirdAppId();
                                // KS is initialised first, and loading starts only when initKS
                                // calls back. If TosinSDK has no config (mConfig is null), no KS
                                // loader is started and callBack receives (false, null) at once.
                                // The request is still recorded below.
                                initThirdSdkUtils.initKS(ksAppId, (InitAdInfoData it) -> loadWithKs(this, loadAd, callBack, it));
                            } else {
                                Pair failure = new Pair(false, (Object)null);
                                ((Function1) callBack).invoke(failure);
                            }
                        } else {
                            // Each remaining source id maps to one loadWith method that picks the
                            // adapter by positionType.
                            if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_BD.getCode())) {
                                this.loadWithBd(loadAd, callBack);
                            } else {
                                if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_SigMob.getCode())) {
                                    this.loadWithSigMob(loadAd, callBack);
                                } else {
                                    if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_YouT.getCode())) {
                                        this.loadWithYouT(loadAd, callBack);
                                    } else {
                                        if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_TopOnSDK.getCode())) {
                                            this.loadWithTopOn(loadAd, callBack);
                                        } else {
                                            if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_AdGAinSDK.getCode())) {
                                                this.loadWithAdGain(loadAd, callBack);
                                            } else {
                                                if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_FunLinkSDK.getCode())) {
                                                    this.loadWithFunLink(loadAd, callBack);
                                                } else {
                                                    if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_ZCSDK.getCode())) {
                                                        this.loadWithZc(loadAd, callBack);
                                                    } else {
                                                        if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_KYSDK.getCode())) {
                                                            this.loadWithKySdk(loadAd, callBack);
                                                        } else {
                                                            if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_JiaTou.getCode())) {
                                                                this.loadWithJiaTou(loadAd, callBack);
                                                            } else {
                                                                if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_RuiShiDK.getCode())) {
                                                                    this.loadWithRuiShi(loadAd, callBack);
                                                                } else {
                                                                    if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_BeiZiDK.getCode())) {
                                                                        this.loadWithBeiZi(loadAd, callBack);
                                                                    } else {
                                                                        // JM ids are handled inline. Only the splash
                                                                        // position type has an adapter; any other type
                                                                        // reports failure at once.
                                                                        if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_JMSDK.getCode())) {
                                                                            Integer type = this.positionType;
                                                                            // The null check comes before unboxing, so a null
                                                                            // positionType takes the failure branch instead of
                                                                            // throwing.
                                                                            if (type != null && type == PostionEnum.TYPE_splash.getCode()) {
                                                                                (new JdSplashLoader(callBack)).load(this.context, loadAd);
                                                                            } else {
                                                                                // Non-splash JM requests fail at once but are still
                                                                                // recorded below with an empty error.
                                                                                Pair failure = new Pair(false, (Object)null);
                                                                                ((Function1) callBack).invoke(failure);
                                                                            }
                                                                        } else {
                                                                            // TianXuan ids dispatch to loadWithTianXuan.
                                                                            if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_TianXuanDK.getCode())) {
                                                                                this.loadWithTianXuan(loadAd, callBack);
                                                                            } else {
                                                                                if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_MaiMengSDK.getCode())) {
                                                                                    this.loadWithMaiMeng(loadAd, callBack);
                                                                                } else {
                                                                                    if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_MeiShuSDK.getCode())) {
                                                                                        this.loadWithMeiShu(loadAd, callBack);
                                                                                    } else {
                                                                                        // DM ids dispatch to loadWithDm.
                                                                                        if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_DMSDK.getCode())) {
                                                                                            this.loadWithDm(loadAd, callBack);
                                                                                        } else {
                                                                                            if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_HXSDK.getCode())) {
                                                                                                this.loadWithHx(loadAd, callBack);
                                                                                            } else {
                                                                                                if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_MiPaiSDK.getCode())) {
                                                                                                    this.loadWithMiPai(loadAd, callBack);
                                                                                                } else {
                                                                                                    // JUT ids dispatch to loadWithJut.
                                                                                                    if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_JUTSDK.getCode())) {
                                                                                                        this.loadWithJut(loadAd, callBack);
                                                                                                    } else {
                                                                                                        // TapTap is the last id checked before the
                                                                                                        // unknown-source fallback.
                                                                                                        if (Intrinsics.areEqual(thirdSourceId, SdkEnum.TYPE_TapTapSDK.getCode())) {
                                                                                                            this.loadWithTapTap(loadAd, callBack);
                                                                                                        } else {
                                                                                                            // An id matching no SdkEnum code ends here. callBack
                                                                                                            // gets (false, null) synchronously, and the request
                                                                                                            // is still recorded as dispatched without an error.
                                                                                                            Pair failure = new Pair(false, (Object)null);
                                                                                                            ((Function1) callBack).invoke(failure);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // CSJ GroMore shares the CSJ adapters.
                    this.loadWithCsj(loadAd, callBack);
                }
            } else {
                // Plain CSJ ids land here.
                this.loadWithCsj(loadAd, callBack);
            }

            // Record the dispatched request without an error
            List<RequestData> requests = this.requestList;
            // The list is read once to pick the lock and read again inside it. Adds from
            // concurrent loadAd calls on the same loader are serialized on that list object, since
            // ArrayList itself is not synchronized.
            if (requests != null) {
                synchronized (requests) {
                    List<RequestData> currentRequests = this.requestList;
                    if (currentRequests != null) {
                        // A null adSource, for example when the SdkEnum lookup found nothing, is
                        // recorded as a null source code.
                        SdkEnum adSource = loadAd.getAdSource();
                        String sourceCode;
                        if (adSource != null) {
                            sourceCode = adSource.getCode();
                        } else {
                            sourceCode = null;
                        }

                        // Account, position, binding type and code id are read back from LoadAd,
                        // so the record reflects whatever LoadAd stored for them.
                        String adThirdAccountId = loadAd.getThirdAccountId();
                        String adPositionThirdId = loadAd.getPositionThirdId();
                        Integer bindingType = loadAd.getBindingType();
                        String codeId = loadAd.getCodeId();
                        // The sixth argument keeps RequestData's default (no error); the catch
                        // branch passes the error JSON there instead.
                        RequestData requestData = new RequestData(sourceCode, adThirdAccountId, adPositionThirdId, bindingType, codeId, "");
                        // One success record per dispatched request. For KS, this is added before
                        // initKS has necessarily called back.
                        currentRequests.add(requestData);
                    }
                }
            }
        } catch (Throwable e) {
            // Record the request together with the failure reason
            List<RequestData> requests = this.requestList;
            // The failure record uses the same null checks and lock as the success path.
            if (requests != null) {
                synchronized (requests) {
                    List<RequestData> currentRequests = this.requestList;
                    if (currentRequests != null) {
                        SdkEnum adSource = loadAd.getAdSource();
                        String sourceCode;
                        if (adSource != null) {
                            sourceCode = adSource.getCode();
                        } else {
                            sourceCode = null;
                        }

                        String adThirdAccountId = loadAd.getThirdAccountId();
                        String adPositionThirdId = loadAd.getPositionThirdId();
                        Integer bindingType = loadAd.getBindingType();
                        String codeId = loadAd.getCodeId();
                        // The error JSON pairs the NO_AD code, as a string, with the NO_AD content
                        // text followed by the exception message. If getMessage() is null, string
                        // concatenation appends the text "null".
                        Gson gson = new Gson();
                        String errorCode = String.valueOf(ErrorCodeEnum.TYPE_NO_AD.getCode());
                        String errorMessage = ErrorCodeEnum.TYPE_NO_AD.getContent() + e.getMessage();
                        // Gson serializes the AdError to the string stored in RequestData's error
                        // slot, where the success path passes an empty string.
                        String errorJson = gson.toJson(new AdError(errorCode, errorMessage));
                        RequestData requestData = new RequestData(sourceCode, adThirdAccountId, adPositionThirdId, bindingType, codeId, errorJson);
                        currentRequests.add(requestData);
                    }
                }
            }

            // The request is recorded before this log and before callBack, so a listener reacting
            // to the failure already sees the entry in requestList.
            AdUtils.logDebug("广告加载异常,error=" + e.getMessage());
            // Failure is reported after recording. The adapter's own callBack use, if it got that
            // far before throwing, is not undone.
            Pair failure = new Pair(false, (Object)null);
            ((Function1) callBack).invoke(failure);
        }
    }

    /**
     * Picks the KY SDK adapter for splash, interaction, reward video, banner and feed; draw feed
     * and any other type fail. Types are tested in a fixed order and the first equal code wins.
     * This is public and can be called directly, but then nothing is added to requestList.
     */
    public final void loadWithKySdk(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        // The null check guards the Integer unboxing in type == code. Without it, a null
        // positionType would throw a NullPointerException.
        if (type != null && type == code) {
            // A new adapter is made per request and handed the caller's callBack. Nothing here
            // keeps a reference to it once load returns.
            SpreadAdWrapper loader = new SpreadAdWrapper(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                // Each adapter has its own entry method name, such as load, loadAd or loadFeedAd,
                // so switching an adapter class also means matching its call.
                InstlAdapter loader = new InstlAdapter(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    JalnotraRewardVideo loader = new JalnotraRewardVideo(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        JalnotraBannerAdapter loader = new JalnotraBannerAdapter(callBack);
                        Context ctx = this.context;
                        loader.loadAd(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            NativeAdLoader loader = new NativeAdLoader(callBack);
                            Context ctx = this.context;
                            loader.loadFeedAd(ctx, loadAd);
                        } else {
                            // Position types without a KY adapter report (false, null)
                            // synchronously.
                            failure = new Pair(false, (Object)null);
                            ((Function1) callBack).invoke(failure);
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the JiaTou adapter for splash, interaction, reward video and feed. Banner, draw feed
     * and any other type fail with (false, null) at once.
     */
    public final void loadWithJiaTou(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            // The splash adapter's entry method is load; the interstitial and feed adapters use
            // loadAd.
            AdvistaSplashLoader loader = new AdvistaSplashLoader(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                AdvistaInterstitialLoader loader = new AdvistaInterstitialLoader(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    RewardVideoAdLoader loader = new RewardVideoAdLoader(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        AdvistaFeedAd loader = new AdvistaFeedAd(callBack);
                        Context ctx = this.context;
                        loader.loadAd(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the RuiShi adapter for all six position types: splash, interaction, reward video,
     * banner, feed and draw feed. Only an unmatched positionType fails.
     */
    public final void loadWithRuiShi(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            EvvitraSplashLoader loader = new EvvitraSplashLoader(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                EvvitraInterstitialLoader loader = new EvvitraInterstitialLoader(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    EvvitraRewardVideoAd loader = new EvvitraRewardVideoAd(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        EvvitraBannerLoader loader = new EvvitraBannerLoader(callBack);
                        Context ctx = this.context;
                        loader.load(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            FeedAdLoader loader = new FeedAdLoader(callBack);
                            Context ctx = this.context;
                            loader.load(ctx, loadAd);
                        } else {
                            code = PostionEnum.TYPE_drawFeed.getCode();
                            if (type != null && type == code) {
                                // Draw feed is the last type tested, so a code equal to an earlier
                                // type never reaches it.
                                DrawAdWrapper loader = new DrawAdWrapper(callBack);
                                Context ctx = this.context;
                                loader.load(ctx, loadAd);
                            } else {
                                // Only a positionType outside the six PostionEnum codes tested
                                // above reaches this failure.
                                failure = new Pair(Boolean.valueOf(false), (Object)null);
                                ((Function1) callBack).invoke(failure);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the AdGain adapter for splash, interaction, reward video and feed. Banner and draw
     * feed fall to the failure branch.
     */
    public final void loadWithAdGain(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            AdgainSplashAdapter loader = new AdgainSplashAdapter(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                InterstitialLoader loader = new InterstitialLoader(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    AdGainRewardVideoAdapter loader = new AdGainRewardVideoAdapter(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        AdGainFeedLoader loader = new AdGainFeedLoader(callBack);
                        Context ctx = this.context;
                        // The feed adapter's entry method is loadAd4, unlike the load used by the
                        // other AdGain adapters.
                        loader.loadAd4(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the Baidu adapter for splash, interaction, reward video and feed. Banner and draw feed
     * report failure.
     */
    public final void loadWithBd(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            AdLoader loader = new AdLoader(callBack);
            Context ctx = this.context;
            // The splash adapter is started through load4, while the other Baidu adapters use
            // load.
            loader.load4(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                BaiduInterstitialAd loader = new BaiduInterstitialAd(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    BaiduRewardVideoAdapter loader = new BaiduRewardVideoAdapter(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        BaiduFeedLoader loader = new BaiduFeedLoader(callBack);
                        Context ctx = this.context;
                        loader.load(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the BeiZi adapter for splash, interaction, reward video and feed. Banner and draw feed
     * report failure.
     */
    public final void loadWithBeiZi(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            BeiZiSplashLoader loader = new BeiZiSplashLoader(callBack);
            Context ctx = this.context;
            loader.loadSplashAd(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                BeiZiInterstitialLoader loader = new BeiZiInterstitialLoader(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    BeiZiRewardVideoLoader loader = new BeiZiRewardVideoLoader(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        // The feed type is served by SplashLoader through load, so a change to
                        // that class affects BeiZi feed requests.
                        SplashLoader loader = new SplashLoader(callBack);
                        Context ctx = this.context;
                        loader.load(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the CSJ adapter for all six position types. It serves both the CSJ and the CSJ GroMore
     * source ids from loadAd.
     */
    public final void loadWithCsj(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            CsjSplashLoader loader = new CsjSplashLoader(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                // Interaction positions use CsjFullScreenAd.
                CsjFullScreenAd loader = new CsjFullScreenAd(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    CsjRewardVideoLoader loader = new CsjRewardVideoLoader(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        CsjBannerAdapter loader = new CsjBannerAdapter(callBack);
                        Context ctx = this.context;
                        // The banner adapter's entry method is loadBanner.
                        loader.loadBanner(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            CsjFeedLoader loader = new CsjFeedLoader(callBack);
                            Context ctx = this.context;
                            loader.loadAd(ctx, loadAd);
                        } else {
                            code = PostionEnum.TYPE_drawFeed.getCode();
                            if (type != null && type == code) {
                                NativeDrawAdLoader loader = new NativeDrawAdLoader(callBack);
                                Context ctx = this.context;
                                loader.loadAd(ctx, loadAd);
                            } else {
                                // Only a positionType outside the six tested codes reaches this
                                // failure.
                                failure = new Pair(Boolean.valueOf(false), (Object)null);
                                ((Function1) callBack).invoke(failure);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the DM adapter for splash, interaction, reward video and feed. Banner and draw feed
     * fail.
     */
    public final void loadWithDm(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            SplashTemplateAd loader = new SplashTemplateAd(callBack);
            Context ctx = this.context;
            // Entry methods differ per adapter: loadSplashAd here, loadRewardVideo for reward
            // video, and loadAd for the rest.
            loader.loadSplashAd(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                DomobInterstitialAdapter loader = new DomobInterstitialAdapter(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    DomobRewardVideoLoader loader = new DomobRewardVideoLoader(callBack);
                    Context ctx = this.context;
                    loader.loadRewardVideo(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        DomobTemplateAd loader = new DomobTemplateAd(callBack);
                        Context ctx = this.context;
                        loader.loadAd(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the FunLink adapter for splash, interaction, reward video, banner and feed. Draw feed
     * and unknown types fail.
     */
    public final void loadWithFunLink(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            FunLinkSplashAdapter loader = new FunLinkSplashAdapter(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                FunInterstitialAd loader = new FunInterstitialAd(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    FunLinkRewardVideoAdHolder loader = new FunLinkRewardVideoAdHolder(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        FunLinkBannerLoader loader = new FunLinkBannerLoader(callBack);
                        Context ctx = this.context;
                        // Only the banner adapter uses loadAd; the other FunLink adapters use
                        // load.
                        loader.loadAd(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            FunLinkFeedAdapter loader = new FunLinkFeedAdapter(callBack);
                            Context ctx = this.context;
                            loader.load(ctx, loadAd);
                        } else {
                            // Reached for draw feed or an unknown positionType.
                            failure = new Pair(Boolean.valueOf(false), (Object)null);
                            ((Function1) callBack).invoke(failure);
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the GDT adapter for all six position types.
     */
    public final void loadWithGdt(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            GdtSplashAd loader = new GdtSplashAd(callBack);
            Context ctx = this.context;
            // Splash starts through loadSplash and draw feed through loadDrawAd; the others use
            // load or loadAd.
            loader.loadSplash(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                GdtInterstitialAd loader = new GdtInterstitialAd(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    RewardVideoLoader loader = new RewardVideoLoader(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        GdtBannerAdapter loader = new GdtBannerAdapter(callBack);
                        Context ctx = this.context;
                        loader.load(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            GdtFeedLoader loader = new GdtFeedLoader(callBack);
                            Context ctx = this.context;
                            loader.loadAd(ctx, loadAd);
                        } else {
                            code = PostionEnum.TYPE_drawFeed.getCode();
                            if (type != null && type == code) {
                                // Draw feed uses GdtExpressLoader.
                                GdtExpressLoader loader = new GdtExpressLoader(callBack);
                                Context ctx = this.context;
                                loader.loadDrawAd(ctx, loadAd);
                            } else {
                                // Only a positionType outside the six tested codes reaches this
                                // failure.
                                failure = new Pair(Boolean.valueOf(false), (Object)null);
                                ((Function1) callBack).invoke(failure);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the Hx adapter for splash, interaction, reward video and feed. Banner and draw feed
     * fail.
     */
    public final void loadWithHx(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            HxSplashLoader loader = new HxSplashLoader(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                HxInterstitialLoader loader = new HxInterstitialLoader(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    HxRewardVideoAdapter loader = new HxRewardVideoAdapter(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        HxFeedLoader loader = new HxFeedLoader(callBack);
                        Context ctx = this.context;
                        // The feed adapter uses loadAd; the other Hx adapters use load.
                        loader.loadAd(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the JUT adapter for splash, interaction, reward video and feed. Banner and draw feed
     * fail.
     */
    public final void loadWithJut(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            JuTuiSplashAdapter loader = new JuTuiSplashAdapter(callBack);
            Context ctx = this.context;
            // Entry methods are loadSplash, loadInterstitial, load and loadAd3 respectively, so
            // each adapter is called by its own name.
            loader.loadSplash(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                JuTuiInterstitialProvider loader = new JuTuiInterstitialProvider(callBack);
                Context ctx = this.context;
                loader.loadInterstitial(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    JuTuiRewardVideoAdapter loader = new JuTuiRewardVideoAdapter(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        JuTuiFeedLoader loader = new JuTuiFeedLoader(callBack);
                        Context ctx = this.context;
                        loader.loadAd3(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the MaiMeng adapter for splash, interaction, reward video and feed. Banner and draw
     * feed fail.
     */
    public final void loadWithMaiMeng(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            WangmaiSplashAdHolder loader = new WangmaiSplashAdHolder(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                WmInterstitialAd loader = new WmInterstitialAd(callBack);
                Context ctx = this.context;
                // The interstitial adapter is started through load2.
                loader.load2(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    WmRewardVideoAd loader = new WmRewardVideoAd(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        FeedExpressLoader loader = new FeedExpressLoader(callBack);
                        Context ctx = this.context;
                        loader.load(ctx, loadAd);
                    } else {
                        // Reached for banner, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the MeiShu adapter for all six position types. Only the splash adapter receives a
     * wrapped callback.
     */
    public final void loadWithMeiShu(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            // Splash gets callBack wrapped in MeiShuSplashCallback, while every other MeiShu
            // adapter receives callBack directly.
            MeishuSplashAd loader = new MeishuSplashAd(new MeiShuSplashCallback(callBack));
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                MsInterstitialAdHolder loader = new MsInterstitialAdHolder(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    MeishuRewardVideoAd loader = new MeishuRewardVideoAd(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        MsBannerAd loader = new MsBannerAd(callBack);
                        Context ctx = this.context;
                        // The banner adapter uses loadBanner; the feed and draw feed adapters use
                        // load.
                        loader.loadBanner(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            RecyclerAdLoader loader = new RecyclerAdLoader(callBack);
                            Context ctx = this.context;
                            loader.load(ctx, loadAd);
                        } else {
                            code = PostionEnum.TYPE_drawFeed.getCode();
                            if (type != null && type == code) {
                                DrawAdLoader loader = new DrawAdLoader(callBack);
                                Context ctx = this.context;
                                loader.load(ctx, loadAd);
                            } else {
                                // Only a positionType outside the six tested codes reaches this
                                // failure.
                                failure = new Pair(Boolean.valueOf(false), (Object)null);
                                ((Function1) callBack).invoke(failure);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the MiPai adapter for splash, interaction, reward video, banner and feed. Draw feed
     * fails.
     */
    public final void loadWithMiPai(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            SplashAdWrapper loader = new SplashAdWrapper(callBack);
            Context ctx = this.context;
            loader.loadAd(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                InterstitialAdWrapper loader = new InterstitialAdWrapper(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    PtgRewardVideoLoader loader = new PtgRewardVideoLoader(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        // The banner type is served by FanweiBannerAd through loadAd.
                        FanweiBannerAd loader = new FanweiBannerAd(callBack);
                        Context ctx = this.context;
                        loader.loadAd(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            PtgFeedLoader loader = new PtgFeedLoader(callBack);
                            Context ctx = this.context;
                            loader.load(ctx, loadAd);
                        } else {
                            // Reached for draw feed or an unknown positionType.
                            failure = new Pair(Boolean.valueOf(false), (Object)null);
                            ((Function1) callBack).invoke(failure);
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the SigMob adapter for splash, interaction and reward video only. Banner, feed and
     * draw feed all fail at once.
     */
    public final void loadWithSigMob(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            SigmobSplashAdapter loader = new SigmobSplashAdapter(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                SigmobInterstitialLoader loader = new SigmobInterstitialLoader(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    SigmobRewardVideoAdapter loader = new SigmobRewardVideoAdapter(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    // Reached for banner, feed, draw feed or an unknown positionType.
                    failure = new Pair(Boolean.valueOf(false), (Object)null);
                    ((Function1) callBack).invoke(failure);
                }
            }
        }

    }

    /**
     * Picks the TapTap adapter for splash, interaction, reward video and banner. Feed and draw
     * feed fail.
     */
    public final void loadWithTapTap(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            TapSplashLoader loader = new TapSplashLoader(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                TapInterstitialLoader loader = new TapInterstitialLoader(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    TapRewardVideoAdapter loader = new TapRewardVideoAdapter(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        TapBannerLoader loader = new TapBannerLoader(callBack);
                        Context ctx = this.context;
                        loader.load(ctx, loadAd);
                    } else {
                        // Reached for feed, draw feed or an unknown positionType.
                        failure = new Pair(Boolean.valueOf(false), (Object)null);
                        ((Function1) callBack).invoke(failure);
                    }
                }
            }
        }

    }

    /**
     * Picks the TianXuan adapter for splash, interaction, reward video, banner and feed. Draw feed
     * fails.
     */
    public final void loadWithTianXuan(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            UbixSplashAd loader = new UbixSplashAd(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                UbixInterstitialLoader loader = new UbixInterstitialLoader(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    UBiXRewardVideoAdHolder loader = new UBiXRewardVideoAdHolder(callBack);
                    Context ctx = this.context;
                    loader.load(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        BannerAdapter loader = new BannerAdapter(callBack);
                        Context ctx = this.context;
                        // The banner adapter uses loadBanner and the feed adapter uses loadAd; the
                        // rest use load.
                        loader.loadBanner(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            NativeExpressFeedAd loader = new NativeExpressFeedAd(callBack);
                            Context ctx = this.context;
                            loader.loadAd(ctx, loadAd);
                        } else {
                            // Reached for draw feed or an unknown positionType.
                            failure = new Pair(Boolean.valueOf(false), (Object)null);
                            ((Function1) callBack).invoke(failure);
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the TopOn adapter for splash, interaction, reward video, banner and feed. Draw feed
     * fails.
     */
    public final void loadWithTopOn(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            TopOnSplashLoader loader = new TopOnSplashLoader(callBack);
            Context ctx = this.context;
            // Splash starts through loadSplashAd, feed through load, and the other TopOn adapters
            // through loadAd.
            loader.loadSplashAd(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                TopOnInterstitialAdapter loader = new TopOnInterstitialAdapter(callBack);
                Context ctx = this.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    TopOnRewardVideoLoader loader = new TopOnRewardVideoLoader(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        TopOnBannerAd loader = new TopOnBannerAd(callBack);
                        Context ctx = this.context;
                        loader.loadAd(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            TopOnFeedAd loader = new TopOnFeedAd(callBack);
                            Context ctx = this.context;
                            loader.load(ctx, loadAd);
                        } else {
                            // Reached for draw feed or an unknown positionType.
                            failure = new Pair(Boolean.valueOf(false), (Object)null);
                            ((Function1) callBack).invoke(failure);
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the YouT adapter for splash, interaction, reward video, feed and draw feed. Banner is
     * the one type with no adapter and fails.
     */
    public final void loadWithYouT(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            AllianceSplashAdapter loader = new AllianceSplashAdapter(callBack);
            Context ctx = this.context;
            loader.loadAd(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                InterstitialAdProvider loader = new InterstitialAdProvider(callBack);
                Context ctx = this.context;
                loader.load(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    AllianceRewardVideoAd loader = new AllianceRewardVideoAd(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_Feed.getCode();
                    if (type != null && type == code) {
                        YouTFeedAd loader = new YouTFeedAd(callBack);
                        Context ctx = this.context;
                        loader.load(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_drawFeed.getCode();
                        if (type != null && type == code) {
                            // Draw feed uses SaDrawAdLoader through load.
                            SaDrawAdLoader loader = new SaDrawAdLoader(callBack);
                            Context ctx = this.context;
                            loader.load(ctx, loadAd);
                        } else {
                            // Reached for banner or an unknown positionType.
                            failure = new Pair(Boolean.valueOf(false), (Object)null);
                            ((Function1) callBack).invoke(failure);
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the ZC adapter for splash, interaction, reward video, banner and feed. Draw feed
     * fails.
     */
    public final void loadWithZc(LoadAd loadAd, Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callBack) {
        Integer type = this.positionType;
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            StarsSplashAdapter loader = new StarsSplashAdapter(callBack);
            Context ctx = this.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                StarsInterstitialLoader loader = new StarsInterstitialLoader(callBack);
                Context ctx = this.context;
                // The interstitial adapter is started through loadInterstitial.
                loader.loadInterstitial(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    StarsRewardVideoAd loader = new StarsRewardVideoAd(callBack);
                    Context ctx = this.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        SaBannerLoader loader = new SaBannerLoader(callBack);
                        Context ctx = this.context;
                        loader.loadAd(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            SaNativeExpressAd loader = new SaNativeExpressAd(callBack);
                            Context ctx = this.context;
                            loader.loadAd(ctx, loadAd);
                        } else {
                            // Reached for draw feed or an unknown positionType.
                            failure = new Pair(Boolean.valueOf(false), (Object)null);
                            ((Function1) callBack).invoke(failure);
                        }
                    }
                }
            }
        }

    }

    // Runs once the KS SDK has been initialized
    public static final Unit loadWithKs(AdSourceLoader sourceLoader, LoadAd loadAd, Function1 callBack, InitAdInfoData it) {
        // Body of the initKS callback, so it receives the loader as sourceLoader and is static. The
        // InitAdInfoData argument is not read. If initKS runs it after loadAd has returned, any
        // exception thrown here is outside loadAd's try block and is neither recorded nor
        // converted to a failure.
        Integer type = sourceLoader.positionType;
        // Reads positionType and context from sourceLoader at callback time, so changes to those
        // public fields after loadAd returned are seen here. It handles all six position types.
        int code = PostionEnum.TYPE_splash.getCode();
        Pair failure;
        if (type != null && type == code) {
            // Adapters here take the raw Function1, the same callBack object passed into loadAd.
            KsSplashAdProvider loader = new KsSplashAdProvider(callBack);
            Context ctx = sourceLoader.context;
            loader.load(ctx, loadAd);
        } else {
            code = PostionEnum.TYPE_interaction.getCode();
            if (type != null && type == code) {
                KsInterstitialLoader loader = new KsInterstitialLoader(callBack);
                Context ctx = sourceLoader.context;
                loader.loadAd(ctx, loadAd);
            } else {
                code = PostionEnum.TYPE_rewardVideo.getCode();
                if (type != null && type == code) {
                    KsRewardVideoAdImpl loader = new KsRewardVideoAdImpl(callBack);
                    Context ctx = sourceLoader.context;
                    loader.loadAd(ctx, loadAd);
                } else {
                    code = PostionEnum.TYPE_banner.getCode();
                    if (type != null && type == code) {
                        KsBannerLoader loader = new KsBannerLoader(callBack);
                        Context ctx = sourceLoader.context;
                        loader.loadAd(ctx, loadAd);
                    } else {
                        code = PostionEnum.TYPE_Feed.getCode();
                        if (type != null && type == code) {
                            KsFeedLoader loader = new KsFeedLoader(callBack);
                            Context ctx = sourceLoader.context;
                            loader.load(ctx, loadAd);
                        } else {
                            code = PostionEnum.TYPE_drawFeed.getCode();
                            if (type != null && type == code) {
                                KsDrawAdLoader loader = new KsDrawAdLoader(callBack);
                                Context ctx = sourceLoader.context;
                                // Draw feed uses KsDrawAdLoader through loadAd.
                                loader.loadAd(ctx, loadAd);
                            } else {
                                // An unmatched positionType reports failure only once KS
                                // initialisation has called back, not during loadAd.
                                failure = new Pair(Boolean.valueOf(false), (Object)null);
                                ((Function1) callBack).invoke(failure);
                            }
                        }
                    }
                }
            }
        }

        // Returns Unit.INSTANCE so the method can serve as the body of the initKS lambda.
        return Unit.INSTANCE;
    }
}
