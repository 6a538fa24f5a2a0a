/*
 * Adapts the dydroid self-render feed SDK, where the app lays out its own views and the SDK binds
 * to them. handleAd loads ads with a muted autoplay video config. onAdLoaded turns each
 * NativeADData into a map of title, icon, image and type fields for onAdsLoaded, and also keeps it
 * in nativeAdDataList until destroyAd. renderNativeAd wraps the caller's container in an SdkView
 * that holds a NativeAdContainer and binds the ad to it. Video ads use renderVideoAd, which puts a
 * MediaADView in the given container, and videoStop and videoResume control playback.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.NativeADData;
import com.dydroid.ads.c.NativeADListener;
import com.dydroid.ads.c.SdkView;
import com.dydroid.ads.c.VideoConfig;
import com.dydroid.ads.c.feedlist.FeedListNativeADListener;
import com.dydroid.ads.c.feedlist.FeedListNativeAdLoader;
import com.dydroid.ads.c.media.MediaADView;
import com.dydroid.ads.c.media.NativeADMediaListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.NativeAdCallback;
import com.jalnotra.net.report.ReportUtils;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedListNativeAdapter extends AdAdapter implements FeedListNativeADListener {
	public NativeAdCallback adParams;
	public RelativeLayout adContainer;
	/**
	 * Every converted ad is kept here, and it is cleared only by destroyAd.
	 */
	public ArrayList<NativeADData> nativeAdDataList = new ArrayList<>();
	public FeedListNativeAdapter() {

	}

	@Override
	public void initAdapter(Context context) {
		AdUtils.logInfo("initAdapter AdKDNativeAdapter");
		ADLoader.init(context, new AdClientConfig.Builder().build());
		this.adContainer = new RelativeLayout(context);
	}

	@Override
	public void destroyAd() {
		super.destroyAd();
		// The held NativeADData objects are released after the base class cleans up.
		nativeAdDataList.clear();
	}

	@Override
	public View getAdView() {

		return adContainer;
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
			adParams = (NativeAdCallback) adBundle.getSerializable("interface");
			// The video is muted, with autoplay, no progress bar, no user control and no detail
			// page.
			VideoConfig config = new VideoConfig.Builder().setAutoPlayMuted(true).setNeedProgressBar(false).setEnableUserControl(false).setEnableDetailPage(false).setAutoPlayPolicy(1).build();
			// The context is cast to Activity, so a non-Activity context throws, and the catch
			// below reports it through handleError.
			FeedListNativeAdLoader adLoader = new FeedListNativeAdLoader((Activity) context, posId, 1, config, this, true);
			adLoader.load();
		} catch (Throwable e) {
			e.printStackTrace();
			super.handleError("com.dydroid.ads.c.feedlist.FeedListNativeADListener not found");
		}
	}

	/**
	 * Reparents the children of parent into SdkView > NativeAdContainer, which replaces them as
	 * parent's only child. Each child keeps its original LayoutParams. The moved children are
	 * returned, and the list is empty if parent had none.
	 */
	public final ArrayList<View> wrapChildrenInContainer(ViewGroup parent) {
		ArrayList<View> childrens = new ArrayList<>();
		try {
			ArrayList<android.view.ViewGroup.LayoutParams> childrenLayoutParams = new ArrayList<>();
			SdkView SdkView = new SdkView(parent.getContext());
			NativeAdContainer NativeAdContainer = new NativeAdContainer(parent.getContext());
			for (int i = 0; i < parent.getChildCount(); i++) {
				childrens.add(parent.getChildAt(i));
				// The params are saved before removal so that each child can be re-added with the
				// same layout.
				childrenLayoutParams.add(parent.getChildAt(i).getLayoutParams());
			}
			// The children must be detached first, because a view that still has a parent cannot
			// be added to the new container.
			parent.removeAllViews();
			parent.addView(SdkView);
			SdkView.addView(NativeAdContainer);
			for (int i = 0; i < childrens.size(); i++)
				NativeAdContainer.addView(childrens.get(i), childrenLayoutParams.get(i));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return childrens;
	}


	/**
	 * Each map carries the shared adBean plus the item's display fields. A null list throws inside
	 * the try and returns null instead of a list.
	 */
	public final List<HashMap<String, Object>> convertToMaps(List<NativeADData> list) {
		List<HashMap<String, Object>> adList = new ArrayList<>();
		try {
			for (int i = 0; i < list.size(); i++) {
				NativeADData adItem = list.get(i);
				HashMap<String, Object> map = new HashMap<>();
				// The same adBean object goes into every map, not a per-item value.
				map.put("agDataBean", adBean);
				map.put("title", adItem.getTitle());
				map.put("iconUrl", adItem.getIconUrl());
				map.put("description", adItem.getDesc());
				map.put("imageUrl", adItem.getImageUrl());
				// Video items are typed 3 and all others 1, so callers know which ones need
				// renderVideoAd.
				map.put("adType", adItem.isVideoAd() ? 3 : 1);
				if (adItem.getImageList() != null)
					map.put("imageList", adItem.getImageList());
				map.put("adItem", adItem);
				adList.add(map);
				// The item is added only after its map, so an item whose map threw midway is not
				// kept.
				nativeAdDataList.add(adItem);
			}
			return adList;
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onADError(ADError error) {
		try {
			AdUtils.logInfo(String.format("kd onNoAD, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMessage()));
			super.handleError(String.format("kd onNoAD, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMessage()));

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onAdLoaded(List<NativeADData> adItems) {
		try {
			AdUtils.logInfo("onAdLoaded");
			onAdsLoaded(convertToMaps(adItems));
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public void renderNativeAd(Object agDataBean, ViewGroup container, List<View> clickViews,
	                           AdNativeInteractionListener interactionListener) {
		ViewGroup adContainer;
		final Object adData = agDataBean;
		// On the first render the container gets wrapped. After that its first child is already an
		// SdkView, so wrapping is skipped and the SdkView is reused as the view handed to
		// bindView.
		if (!(container.getChildAt(0) instanceof SdkView)) {
			ArrayList<View> childrens = wrapChildrenInContainer(container);
			// After wrapping, child 0 is the new SdkView.
			adContainer = (ViewGroup) container.getChildAt(0);
		} else {
			adContainer = (ViewGroup) container.getChildAt(0);
			// Everything except the NativeAdContainer, meaning views left by an earlier bind, is
			// removed. The loop counts down so that removals do not shift the indices it has yet
			// to visit.
			for (int i = adContainer.getChildCount() - 1; i >= 0; i--) {
				AdUtils.logInfo("(parentChild=" + adContainer.getChildAt(i));
				if (!(adContainer.getChildAt(i) instanceof NativeAdContainer))
					adContainer.removeView(adContainer.getChildAt(i));

			}
			AdUtils.logInfo("(parent=" + adContainer);
		}

		((NativeADData) adData).bindView(adContainer, null, new FrameLayout.LayoutParams(0, 0), clickViews, new NativeADListener() {

			@Override
			public void onADError(ADError error) {
				try {
					AdUtils.logInfo(String.format("kd eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMessage()));
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onADExposed() {
				AdUtils.logInfo("kd onADExposed");
				try {
					// No single view stands for the ad here, so the listener gets null. A nonzero
					// sufid is appended to the impression URLs as "&sufid=N".
					int sufid = getSufId(adData);
					if (interactionListener != null)
						interactionListener.onNativeViewDisplayed(null);
					if (adBean != null) {
						ReportUtils.reportOtherUrls(adBean.getImpUrls() + (sufid == 0 ? "" : "&sufid=" + sufid));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onADClicked() {

				try {
					int sufid = getSufId(adData);
					// Clicks are reported the same way, with null as the view and the same sufid
					// suffix on the click URLs.
					if (interactionListener != null)
						interactionListener.onNativeViewClicked(null);
					if (adBean != null) {
						ReportUtils.reportOtherUrls(adBean.getCliUrls() + (sufid == 0 ? "" : "&sufid=" + sufid));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void renderVideoAd(Object agDataBean, ViewGroup videoContainer) {
		// Earlier MediaADView children are removed so that repeated renders do not stack video
		// views.
		for (int i = 0; i < videoContainer.getChildCount(); i++) {
			if (videoContainer.getChildAt(i) instanceof MediaADView)
				videoContainer.removeView(videoContainer.getChildAt(i));
		}
		MediaADView adVideo = new MediaADView(videoContainer.getContext());
		// The new media view fills videoContainer before the ad data is bound to it.
		videoContainer.addView(adVideo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		(((NativeADData) agDataBean)).bindMediaView(adVideo, new NativeADMediaListener() {
			@Override
			public
			void onVideoInit() {
				AdUtils.logInfo("onVideoInit");
			}

			@Override
			public
			void onVideoLoading() {
				AdUtils.logInfo("onVideoLoading");
			}

			@Override
			public
			void onVideoReady() {
				AdUtils.logInfo("onVideoReady");
			}

			@Override
			public
			void onVideoLoaded(int i) {
				AdUtils.logInfo("onVideoLoaded");
			}

			@Override
			public
			void onVideoStart() {
				AdUtils.logInfo("onVideoStart");
			}

			@Override
			public
			void onVideoPause() {
				AdUtils.logInfo("onVideoPause");
			}

			@Override
			public
			void onVideoResume() {
				AdUtils.logInfo("onVideoResume");
			}

			@Override
			public
			void onVideoCompleted() {
				AdUtils.logInfo("onVideoCompleted");
			}

			@Override
			public
			void onVideoError(ADError e) {
				AdUtils.logInfo("onVideoError");
			}

			@Override
			public
			void onVideoStop() {
				AdUtils.logInfo("onVideoStop");
			}

			@Override
			public
			void onVideoClicked() {
				AdUtils.logInfo("onVideoClicked");
			}
		});
	}

	@Override
	public void videoStop(Object agDataBean) {
		// Throws from the cast or the SDK are swallowed, so a non-native object passed here does
		// nothing.
		try {
			((NativeADData) agDataBean).stopVideo();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void videoResume(Object agDataBean) {
		try {
			((NativeADData) agDataBean).resume();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
