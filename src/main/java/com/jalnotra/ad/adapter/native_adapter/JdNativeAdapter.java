/*
 * Adapts the JADFeed SDK, which delivers ads as views it renders itself. initAdapter caches the
 * screen density and size. handleAd uses them to work out an ad size in dp, then loadFeedAd starts
 * a JADFeed request. The success signal is onRenderSuccess rather than onLoadSuccess: it wraps the
 * rendered view in a single map for onAdsLoaded. Exposure, click and close events go to the
 * listener stored by renderExpressNativeAd, and exposures and clicks also fire the report URLs of
 * adBean.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.NativeAdCallback;
import com.jalnotra.net.report.ReportUtils;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JdNativeAdapter extends AdAdapter {
	public Context context;
	public JADFeed feed;
	/**
	 * The slot size in dp, set in handleAd before loadFeedAd reads it.
	 */
	public int adWidth, adHeight;
	public View adView;
	/**
	 * Screen size from initAdapter, used only when the caller gives no width. It stays null if
	 * initAdapter failed.
	 */
	public int[] widthAndHeight;
	public double density;
	public String posId;
	public AdNativeInteractionListener interactionListener;

	public JdNativeAdapter() {

	}

	@Override
	public void initAdapter(Context context) {
		try {
			// Errors are only printed. A later handleAd that needs widthAndHeight then throws, and
			// its catch reports that through handleError.
			this.density = AdUtils.getDensity(context);
			this.widthAndHeight = AdUtils.getWidthAndHeight(context, true);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public View getAdView() {
		return null;
	}

	@Override
	public void handleAd(Context context, Bundle adBundle) {
		try {
			if (!AdUtils.checkClass("com.jd.ad.sdk.feed.JADFeed")) {
				handleError("com.jd.ad.sdk.feed.JADFeed not found");
				return;
			}
			String appId = adBundle.getString("appId");
			String posId = adBundle.getString("posId");
			this.context = context;
			this.posId = posId;
			NativeAdCallback nativeAdCallback = (NativeAdCallback) adBundle.getSerializable("interface");
			// nypHeight_value takes the requested width, or the screen width when that is zero or
			// negative.
			int nypHeight_value = 0;
			if (nativeAdCallback.getNativeWidth() <= 0)
				nypHeight_value = widthAndHeight[0];// 默认取宽度
			else
				nypHeight_value = nativeAdCallback.getNativeWidth();
			// nypWidth_value takes the requested height, or else two thirds of the width by
			// integer division, for example 1000 px gives 666 px.
			int nypWidth_value = 0;
			if (nativeAdCallback.getNativeHeight() <= 0)
				nypWidth_value = nypHeight_value * 2 / 3;// 默认取宽度的 2/3
			else
				nypWidth_value = nativeAdCallback.getNativeHeight();
			// nypHeight_value becomes adWidth and nypWidth_value becomes adHeight, both converted
			// from px to dp.
			adWidth = AdUtils.px2dip(nypHeight_value, context);
			adHeight = AdUtils.px2dip(nypWidth_value, context);

			// The inherited config step runs before loadFeedAd creates the JADFeed.
			getJDAdConfig(context, appId);
			loadFeedAd();

		} catch (Exception e) {
			e.printStackTrace();
			handleError(e.getMessage());
		}

	}

	public final void loadFeedAd() {
		// The close button is kept visible, so onClose can fire.
		JADSlot jadSlot = new JADSlot.Builder().setSlotID(posId).setSize(adWidth, adHeight).setCloseButtonHidden(false).build();
		// Each load replaces the previous feed object.
		feed = new JADFeed(context, jadSlot);
		feed.loadAd(new JADFeedListener() {
			@Override
			public void onLoadSuccess() {
				// 广告请求成功
				AdUtils.logInfo("JD_onAdLoadSuccess");
			}

			@Override
			public void onLoadFailure(int errorCode, @NonNull String errorMessage) {
				// 广告请求失败
				AdUtils.logInfo("JD_onAdLoadFailed " + errorMessage);
				handleError(errorMessage);
			}

			@Override
			public void onRenderSuccess(@NonNull View feedView) {
				// 广告渲染成功
				try {
					// Exposure, click and close use this field as the view they report.
					adView = feedView;
					AdUtils.logInfo("onRenderSuccess" + feedView);
					List<HashMap<String, Object>> data = new ArrayList<>();
					HashMap<String, Object> map = new HashMap<>();
					map.put("nativeView", adView);
					// Inside this anonymous class, this is the JADFeedListener, not the adapter.
					map.put("adItem", this);
					map.put("adType", 4);
					data.add(map);
					onAdsLoaded(data);
					if (interactionListener != null)
						interactionListener.onNativeViewRendered(adView);
				} catch (Throwable e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onRenderFailure(int errorCode, @NonNull String errorMessage) {
				// 广告渲染失败
				AdUtils.logInfo("JD_onAdRenderFailed " + errorMessage);
				// A render failure is reported as a load error and also sent to the listener if
				// one is already set.
				handleError(errorMessage);

				if (interactionListener != null)
					interactionListener.onNativeViewRenderFailed(errorMessage);
			}

			@Override
			public void onExposure() {
				// 广告曝光
				AdUtils.logInfo("JD_onAdExposure");
				if (interactionListener != null)
					interactionListener.onNativeViewDisplayed(adView);
				if (adBean != null) {
					// No sufid is appended here, unlike the dydroid adapters.
					ReportUtils.reportOtherUrls(adBean.getImpUrls());
				}
			}

			@Override
			public void onClick() {
				// 广告点击
				AdUtils.logInfo("JD_onAdClicked");
				if (interactionListener != null)
					interactionListener.onNativeViewClicked(adView);

				if (adBean != null) {
					ReportUtils.reportOtherUrls(adBean.getCliUrls());
				}
			}

			@Override
			public void onClose() {
				// 关闭广告
				AdUtils.logInfo("JD_onClose");
				if (interactionListener != null) {
					interactionListener.onAdClosed(adView);
				}
			}
		});

	}

	@Override
	public View renderExpressNativeAd(Object agDataBean, AdNativeInteractionListener interactionListener) {
		super.renderExpressNativeAd(agDataBean, interactionListener);
		// Only the listener is stored, because the view was already rendered and handed over in
		// the "nativeView" entry.
		this.interactionListener = interactionListener;
		return null;
	}
}
