/*
 * Adapts the dydroid feed-list express ad SDK to the AdAdapter contract. handleAd builds a
 * FeedListAdViewLoader sized from the caller's NativeAdCallback and registers this object as its
 * listener. onAdLoaded turns each returned ADView into a map that carries its ready-made view, and
 * onAdsLoaded receives those maps. Later render, exposure, click and dismiss callbacks go to the
 * interactionListener stored by renderExpressNativeAd, and exposures and clicks also fire the
 * report URLs of adBean.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.feedlist.ADSize;
import com.dydroid.ads.c.feedlist.ADView;
import com.dydroid.ads.c.feedlist.FeedListADListener;
import com.dydroid.ads.c.feedlist.FeedListAdViewLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.NativeAdCallback;
import com.jalnotra.net.report.ReportUtils;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedAdViewAdapter extends AdAdapter implements FeedListADListener {
	/**
	 * Created in initAdapter from the init context, so renderExpressNativeAd can only cast its
	 * context to Activity if initAdapter received an Activity.
	 */
	public RelativeLayout adContainer;

	public NativeAdCallback adParams;
	/**
	 * Stays null until renderExpressNativeAd runs, so SDK callbacks that arrive earlier are not
	 * forwarded.
	 */
	public AdNativeInteractionListener interactionListener;

	public FeedAdViewAdapter() {

	}

	@Override
	public void initAdapter(Context context) {
		AdUtils.logInfo("initAdapter AdKDNativeExpressAdapter");
		// The SDK is initialised here with default client config on every adapter init, before
		// handleAd creates any loader.
		ADLoader.init(context, new AdClientConfig.Builder().build());
		this.adContainer = new RelativeLayout(context);

	}

	@Override
	public void destroyAd() {
		super.destroyAd();
	}

	@Override
	public View getAdView() {
		return adContainer;
	}


	@Override
	public View renderExpressNativeAd(Object agDataBean, AdNativeInteractionListener interactionListener) {
		super.renderExpressNativeAd(agDataBean, interactionListener);
		// Rendering is asynchronous: the result arrives in onAdRenderSuccess, which forwards
		// ad.getView() to this listener.
		this.interactionListener = interactionListener;
		((ADView) agDataBean).render((Activity) adContainer.getContext());
		// No view is returned here; callers get the ad's view from the "nativeView" entry built in
		// convertToMaps.
		return null;
	}

	public final List<HashMap<String, Object>> convertToMaps(List<ADView> list) {
		List<HashMap<String, Object>> adList = new ArrayList<HashMap<String, Object>>();
		try {
			// A null or empty list yields null instead of an empty list, and that null is passed
			// straight on to onAdsLoaded.
			if (list == null || list.size() <= 0)
				return null;

			AdUtils.logInfo("gdt ad returned ,ad size is " + list.size());
			for (int i = 0; i < list.size(); i++) {
				ADView adItem = list.get(i);
				HashMap<String, Object> map = new HashMap<>();
				map.put("nativeView", adItem.getView());
				map.put("adItem", adItem);
				// Type 4 marks an entry whose view is already built by the SDK, unlike the native
				// entries of type 1 or 3.
				map.put("adType", 4);
				adList.add(map);
			}
			return adList;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void handleAd(Context context, Bundle adBundle) {
		try {
			if (!AdUtils.checkClass("com.dydroid.ads.c.feedlist.FeedListNativeADListener")) {
				super.handleError("com.dydroid.ads.c.feedlist.FeedListNativeADListener not found");
				return;
			}
			String appId = adBundle.getString("appId");
			String posId = adBundle.getString("posId");
			// The serialized callback supplies the requested width and height in the same units
			// that ADSize receives.
			adParams = (NativeAdCallback) adBundle.getSerializable("interface");
			int nativeWidth = adParams.getNativeWidth();
			int nativeHeight = adParams.getNativeHeight();
			ADSize adSize = new ADSize(nativeWidth, nativeHeight);
			// This object is the listener, so results come back through onAdLoaded or onADError.
			// Any throw in this block, such as a missing bundle entry, goes to handleError.
			FeedListAdViewLoader adViewLoader = new FeedListAdViewLoader(context, posId, 1, adSize, this, true);
			adViewLoader.load();
		} catch (Throwable e) {
			e.printStackTrace();
			super.handleError("com.dydroid.ads.c.feedlist.FeedListNativeADListener not found");
		}
	}


	@Override
	public void onADError(ADError error) {
		try {
			AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMessage()));
			// The error code and message are formatted into the text given to handleError, so
			// callers see the SDK's reason.
			super.handleError(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMessage()));

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onADExposed(ADView ad) {
		try {
			if (interactionListener != null)
				interactionListener.onNativeViewDisplayed(ad.getView());
			// A nonzero sufid is appended as a query parameter, for example 7 turns the impression
			// URLs into "...&sufid=7", while 0 leaves them unchanged.
			int sufid = getSufId(ad);
			if (adBean != null) {
				ReportUtils.reportOtherUrls(adBean.getImpUrls() + (sufid == 0 ? "" : "&sufid=" + sufid));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onAdClicked(ADView ad) {
		AdUtils.logInfo("Kd onADClicked");
		try {
			if (interactionListener != null)
				interactionListener.onNativeViewClicked(ad.getView());
			int sufid = getSufId(ad);
			if (adBean != null)
				ReportUtils.reportOtherUrls(adBean.getCliUrls() + (sufid == 0 ? "" : "&sufid=" + sufid));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdDismissed(ADView ad) {
		try {
			// The ad view is detached from whatever parent holds it, and any failure in doing so
			// is ignored.
			ViewParent vp = ad.getView().getParent();
			if (vp != null)
				((ViewGroup) vp).removeView(ad.getView());
		} catch (Throwable e) {
		}
		// The close is reported even if detaching failed, because this check sits outside the try.
		if (interactionListener != null)
			interactionListener.onAdClosed(ad.getView());

	}

	@Override
	public void onAdLoaded(List<ADView> list) {
		try {
			AdUtils.logInfo("onAdLoaded");

			// Exceptions from conversion or from onAdsLoaded are caught here so they do not reach
			// the SDK.
			onAdsLoaded(convertToMaps(list));
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onAdRenderSuccess(ADView ad) {
		try {
			if (interactionListener != null)
				interactionListener.onNativeViewRendered(ad.getView());
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onVideoLoad() {

	}

	@Override
	public void onVideoStart() {

	}

	@Override
	public void onVideoPause() {

	}

	@Override
	public void videoResume(Object agDataBean) {
	}

	@Override
	public void videoStop(Object agDataBean) {
	}
}
