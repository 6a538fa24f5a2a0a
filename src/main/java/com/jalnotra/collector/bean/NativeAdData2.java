/*
 * Implements NativeAd by holding creative fields, filled through public fields or setters,
 * together with an opaque ad object and an AdAdapter. Render, video, bidding and reporting calls
 * forward to that adapter with the stored ad object. The type string decides the path: only "9999"
 * forwards win and loss prices, passes nativeView to express rendering and reports impressions.
 * setAd, setAdapter and setType must therefore be called before those methods. Most forwarding
 * methods catch every Throwable and only print its stack trace, so failures never reach the
 * caller.
 */
package com.jalnotra.collector.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.adapter.native_adapter.NativeAdapter;
import com.jalnotra.net.report.ReportUtils;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.List;

public class NativeAdData2 implements NativeAd {
	/**
	 * The opaque ad object; getPrice, notifyLossReason and reportVideoStatus cast it to AdsBean,
	 * so those paths expect that type.
	 */
	public Object ad;
	public String adIcon;
	public int adId;
	public String adImage;
	public String adFlagLogo;
	public String adFlagIcon;
	public int adType;
	public String iconUrl;
	public String endHtml;
	public String endHtmlUrl;
	public String videoUrl;
	public AdItem agDataBean;
	/**
	 * Compared against "9999" and "1006"; while it is null, every method that reads it fails
	 * inside its try block and does nothing.
	 */
	public String type;
	public String preImgUrl;
	public String description;
	public String secDescription;
	public int duration;
	public String title;
	public AdAdapter adapter;
	public List<String> imageList;
	public String appName;
	public int imageWidth;
	public int imageHeight;
	public int iconHeight;
	/**
	 * When nonzero, appended to the impression URL as a sufid parameter in reportImpression.
	 */
	public int currentPosition;
	public int iconWidth;
	/**
	 * For type "9999", fed into express rendering and then overwritten with the view the adapter
	 * returns.
	 */
	public View nativeView;
	@Override
	public String getAdFlagIcon(){
		return adFlagIcon;
	}
	@Override
	public String getAdFlagLogo(){return adFlagLogo;}
	@Override
	public String getAdIcon(){return adIcon;}
	public int getAdId(){return adId;}
	@Override
	public String getAdImage(){return adImage;}
	@Override
	public int getAdType(){return adType;}
	public AdItem getAgDataBean(){return agDataBean;}
	public int getCurrentPosition(){return currentPosition;}
	@Override
	public int getDuration(){return duration;}
	@Override
	public String getEndHtml(){return endHtml;}
	@Override
	public String getEngHtmlUrl(){return endHtmlUrl;}
	@Override
	public int getIconHieght(){return iconHeight;}
	@Override
	public String getIconUrl(){return iconUrl;}
	@Override
	public int getIconWidth(){return iconWidth;}
	@Override
	public int getImageHeight(){return imageHeight;}
	@Override
	public List<String> getImageList(){return imageList;}
	@Override
	public int getImageWidth(){return imageWidth;}
	@Override
	public View getNativeView(){return nativeView;}
	@Override
	public String getPreImgUrl(){return preImgUrl;}
	@Override
	public long getPrice(){
		// Unlike the other methods, not guarded: a null ad or one that is not an AdsBean throws to
		// the caller.
		return ((AdsBean) ad).getEcpm();
	}
	@Override
	public String getSec_description(){return secDescription;}
	@Override
	public String getTitle(){return title;}
	@Override
	public String getVideoUrl(){return videoUrl;}
	@Override
	public String getdAppName(){return appName;}
	@Override
	public void notifyLossReason(AdLossInfo adLossInfo){
		// Records the winning price, reason and platform on the AdsBean first, so they are kept
		// even when the type is not "9999" and the adapter is never told.
		try {
			((AdsBean) ad).setLossPrice(adLossInfo.getWinPrice());
			((AdsBean) ad).setLossReason(adLossInfo.getLossReason());
			((AdsBean) ad).setWinPlatform(adLossInfo.getWinPlatform());
			if (type.equals("9999")){
				adapter.notifyLossPrice(ad,adLossInfo.getWinPrice());
			}
		}catch (Throwable throwable){
			throwable.printStackTrace();
		}
	}
	@Override
	public void notifyWinPrice(long winPrice){
		try {
			// Only type "9999" forwards the winning price; any other type makes this a no-op.
			if (type.equals("9999")){
				adapter.notifyWinPrice(ad,winPrice);
			}
		}catch (Throwable throwable){
			throwable.printStackTrace();
		}
	}
	@Override
	public void renderExpressNativeAd(AdNativeInteractionListener adNativeInteractionListener){
		if(adNativeInteractionListener!=null) {
			try {
				// For "9999" the adapter gets the current nativeView, otherwise the ad object; its
				// result replaces nativeView, so getNativeView afterwards returns the rendered
				// view. With a null listener nothing is rendered.
				nativeView = adapter.renderExpressNativeAd(type.equals("9999")?nativeView:ad, adNativeInteractionListener);
			}catch (Throwable throwable){
				throwable.printStackTrace();
			}
		}
	}
	@Override
	public void renderNativeAd(final ViewGroup view,final List<View> clickViews,AdNativeInteractionListener adNativeInteractionListener){
		AdUtils.logInfo("renderNativeAd");
		try{
			// With no ad set, rendering is skipped silently rather than passing null to the
			// adapter.
			if(ad!=null) {
				adapter.renderNativeAd(ad,view,clickViews,adNativeInteractionListener);
			}
		}catch (Throwable throwable){
			throwable.printStackTrace();
		}
	}
	@Override
	public void renderVideoAd(final ViewGroup view){
		AdUtils.logInfo("renderNativeAd");
		try{
			if(ad!=null) {
				adapter.renderVideoAd(ad,view);
			}
		}catch (Throwable throwable){
			throwable.printStackTrace();
		}
	}
	@Override
	public void reportImpression(View nativeView){
		try{
			if(ad == null){
				AdUtils.logInfo("object is null");
				return;
			}
			// Reports only when type is "9999". Example: with impression URLs "u" and
			// currentPosition 2, the reported string is "u&sufid=2"; at position 0 it stays "u".
			// The adapter is cast to NativeAdapter here.
			if(!type.equals("1006") && type.equals("9999")) {
				if(agDataBean!=null){
					ReportUtils.reportOtherUrls(agDataBean.getImpUrls()+(currentPosition== 0 ? "":"&sufid="+currentPosition));
				}
				((NativeAdapter) adapter).reportImpression(nativeView,ad);
			}
		}catch (Throwable throwable){
			throwable.printStackTrace();
		}
	}
	@Override
	public void reportVideoStatus(Context context,int status){
		try{
			if(ad!=null) {
				// The ad is cast to AdsBean for the adapter, so an ad of another type ends in the
				// catch block.
				adapter.reportVideoStatus(context, (AdsBean) ad, status);
			}
		}catch (Throwable throwable){
			throwable.printStackTrace();
		}
	}

	public void setAd(Object ad){this.ad=ad;}
	public void setAdFlagIcon(String url){
		adFlagIcon=url;
	}
	public void setAdFlagLogo(String url){
		adFlagLogo=url;
	}
	public void setAdIcon(String url){
		adIcon=url;
	}
	public void setAdId(int id){adId=id;}
	public void setAdImage(String url){
		adImage=url;
	}
	public void setAdType(int type){
		adType=type;
	}
	public void setAdapter(AdAdapter adAdapter){this.adapter=adAdapter;}
	public void setAgDataBean(AdItem adItem){
		agDataBean=adItem;
	}
	public void setCurrentPosition(int currentPosition){this.currentPosition=currentPosition;}
	public void setDescription(String description){this.description=description;}
	public void setDuration(int duration){
		this.duration=duration;
	}
	public void setEndHtml(String html){this.endHtml=html;}
	public void setEndHtmlUrl(String url){
		endHtmlUrl=url;
	}
	public void setIconHieght(int h){
		iconHeight=h;
	}
	public void setIconUrl(String url){
		iconUrl=url;
	}
	public void setIconWidth(int width){
		iconWidth=width;
	}
	public void setImageHeight(int h){
		imageHeight=h;
	}
	public void setImageList(List<String> imageList){
		this.imageList=imageList;
	}
	public void setImageWidth(int width){
		imageWidth=width;
	}
	@Override
	public void setNativeType(int type){
		try{
			if(adapter!=null) {
				adapter.setNativeType(type);
			}
		}catch (Throwable throwable){
			throwable.printStackTrace();
		}
	}
	public void setNativeView(View nativeView){
		this.nativeView=nativeView;
	}
	public void setPreImgUrl(String preImgUrl){
		this.preImgUrl=preImgUrl;
	}
	public void setSec_description(String secDescription){
		this.secDescription = secDescription;
	}
	public void setTitle(String title){this.title=title;}
	public void setType(String type){this.type=type;}
	public void setVideoUrl(String videoUrl){this.videoUrl = videoUrl;}
	public void setdAppName(String appName){
		this.appName=appName;
	}
	@Override
	public void videoResume(){
		// No try block here: an ad with a null adapter throws to the caller.
		if(ad!=null) {
			adapter.videoResume(ad);
		}
	}
	@Override
	public void videoStop(){
		if(ad!=null) {
			adapter.videoStop(ad);
		}
	}
}
