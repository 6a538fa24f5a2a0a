/*
 * Loads native express ads through the openadsdk SDK and hands them on for display. handleAd first
 * makes sure the SDK classes are present and the SDK is initialized, initializing it through
 * getTTAdConfig if needed, then loadExpressAd builds a slot from the NativeAdCallback carried in
 * the bundle. Each returned ad is wrapped in a map, kept in adItems, passed to loadAds and then
 * rendered. renderExpressNativeAd attaches click, show, render and dislike handlers that forward
 * to the caller's listener and report tracking URLs. destroyAd destroys every ad kept in adItems.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.NativeAdCallback;
import com.jalnotra.net.report.ReportUtils;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeExpressAdapter extends AdAdapter implements TTAdNative.NativeExpressAdListener {
    /**
     * Set in handleAd and used later by loadExpressAd to create the TTAdNative. It is also cast to
     * Activity for the dislike callback, so it must be an Activity when renderExpressNativeAd
     * runs.
     */
    public Context context;
    /**
     * Read from the bundle's "interface" entry on each load; it supplies the ad count and the
     * accepted view size for the slot.
     */
    public NativeAdCallback adConfig;
    /**
     * One map per loaded ad with keys "nativeView", "adItem" and "adType". Entries accumulate
     * across loads and are never removed here; destroyAd walks them all.
     */
    public final ArrayList<HashMap<String, Object>> adItems = new ArrayList<>();

    @Override
    public void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdTTAdNativeAdapter");
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void handleAd(Context context, final Bundle bundle) {
        try {
            this.context = context;
            // The class check runs before any SDK call, so a missing SDK ends in a reported
            // failure instead of a class-loading error later.
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                reportFailure("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
                return;
            }
            AdUtils.setDebugKey(bundle);
            final String appId = bundle.getString("appId");
            final String posId = bundle.getString("posId");
            // When the SDK is not ready, loading waits for the init callback's success; an init
            // failure reports code and message instead of loading.
            if(!TTAdSdk.isSdkReady()) {
                getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadExpressAd(bundle, posId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        reportFailure("AdTTAdNativeAdapter init failed" + code + msg);
                    }
                });
            } else {
                loadExpressAd(bundle, posId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            reportFailure("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }

    /**
     * Requires context to be set and the bundle to carry a NativeAdCallback under "interface",
     * because the count and the width and height come from it. Results come back to this adapter
     * as onError or onNativeExpressAdLoad.
     */
    public final void loadExpressAd(Bundle bundle, String posId) {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        adConfig = (NativeAdCallback) bundle.getSerializable("interface");
        ttAdNative.loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(adConfig.getAdCount())
                .setExpressViewAcceptedSize(adConfig.getNativeWidth(),adConfig.getNativeHeight())
                .setSupportDeepLink(true)
                .build(), this);

    }

    @Override
    public void onError(int i, String message) {
        // For example, code 40001 with message "x" is reported as "TT error code=40001;msg=x".
        reportFailure("TT error code="+i+";msg="+ message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        try {
            // Each ad is stored and passed on before render is requested. Render results arrive
            // through the listener set in renderExpressNativeAd. An empty or null list reports a
            // failure.
            if (list == null || list.isEmpty()) {
                reportFailure("AdTTAdNativeAdapter no ad returned");
                return;
            }
            // Each ad goes to loadAds on its own, in a one-element list, so three returned ads
            // give three loadAds calls, each followed by that ad's render.
            for (TTNativeExpressAd ad : list) {
                HashMap<String, Object> dataAdItem = new HashMap<>();
                dataAdItem.put("nativeView", ad.getExpressAdView());
                dataAdItem.put("adItem", ad);
                dataAdItem.put("adType", 4);
                adItems.add(dataAdItem);
                loadAds(new ArrayList<>(Collections.singletonList(dataAdItem)));
                ad.render();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View renderExpressNativeAd(final Object o, final AdNativeInteractionListener listener) {
        TTNativeExpressAd dataItem = (TTNativeExpressAd) o;
        dataItem.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                try {
                    if(listener != null)
                        listener.onNativeViewClicked(view);
                    // A non-zero sufId is appended to the click URLs; for example, sufId 2 adds
                    // "&sufid=2", while 0 adds nothing. Reporting is skipped when the inherited
                    // adItem is null.
                    int sufId = getSufId(o);
                    if(adItem!= null) ReportUtils.reportOtherUrls(adItem.getCliUrls()+(sufId==0 ? "" : "&sufid="+sufId));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShow(View view, int i) {
                try {
                    if(listener != null)
                        listener.onNativeViewDisplayed(view);
                    // Impression URLs get the same sufId suffix rule as click URLs.
                    int sufId = getSufId(o);
                    if(adItem!= null) ReportUtils.reportOtherUrls(adItem.getImpUrls()+(sufId==0 ? "" : "&sufid="+sufId));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if(listener != null)
                    listener.onNativeViewRenderFailed(s);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(listener != null)
                    listener.onNativeViewRendered(view);
            }
        });
        // Casting context to Activity means this throws if handleAd received a non-Activity
        // context.
        dataItem.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Only a selection with the boolean set and a listener present closes the ad. The
                // view is detached from its parent first, and a failure there is caught so
                // onAdClosed still fires.
                if (b && listener != null) {
                    try{
                        TTNativeExpressAd data = (TTNativeExpressAd) o;
                        final View view = data.getExpressAdView();
                        ViewGroup parent = (ViewGroup) view.getParent();
                        parent.removeView(view);
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                    listener.onAdClosed(((TTNativeExpressAd) o).getExpressAdView());
                }
            }

            @Override
            public void onCancel() {

            }
        });

        return null;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        try {
            // This destroys the ad in every entry. With no entries, nothing is destroyed.
            for (HashMap<String, Object> stringObjectHashMap : adItems) {
                TTNativeExpressAd data = (TTNativeExpressAd) stringObjectHashMap.get("adItem");
                data.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
