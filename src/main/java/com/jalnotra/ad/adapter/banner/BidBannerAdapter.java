/*
 * Builds a BannerView from the launch Bundle and hands it out as the ad view. Unlike the
 * SDK-backed banner adapters, it loads nothing itself and reports no ad events.
 */
package com.jalnotra.ad.adapter.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.view.Banner.BannerView;
import com.jalnotra.collector.bean.AdsBean;
import com.jalnotra.interfaces.AdInterface;
import com.jalnotra.utils.AdUtils;

public class BidBannerAdapter extends AdAdapter {


    public BannerView bannerView;
    public AdsBean adsBean;

    @Override
    public void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdBIDBannerAdapter");
    }

    @Override
    public View getAdView() {
        // Returns null until handleAd has run.
        return bannerView;
    }

    @Override
    public void handleAd(Context context, Bundle b) {
        bannerView = new BannerView(context, b, (AdInterface) b.getSerializable("interface"));
        // The "interface" entry is read twice, and nothing here catches a missing entry.
        adsBean = ((AdInterface) b.getSerializable("interface")).getAdsBean();
        // Gray display is on only when the bean's flag is exactly 1; any other value turns it off.
        bannerView.needGray(adsBean.getGrayDisplay() == 1);
    }
}
