/*
 * Reads values out of an AdConfig2 ad response and returns a fallback (null, empty string, 0 or a
 * one-hour default) instead of throwing. hasAd is the gate for item lookups: a response counts as
 * filled only when code is 0 and ads is non-null and non-empty. getAdsBean takes the first entry,
 * and getAdDetailBean, getAdTitle and getSpaceScene read through it. Most accessors catch any
 * Throwable and log it through Logger2 under a tag naming the method.
 */
package cn.evvitra.ad.inland.util;

import com.zenvero.advista.log.Logger2;

/**
 * 广告公共方法类
 */
public class AdDataUtil {

    /**
     * 获取广告返回的数据
     */
    public static AdConfig2.AdItem getAdsBean(AdConfig2 ad) {
        if (null == ad) {
            return null;
        }
        // Only the first entry of ads is used; if that entry is not an AdItem, the cast failure is
        // caught and logged and the caller gets null.
        AdConfig2.AdItem itemBean = null;
        try {
            if (hasAd(ad)) {
                itemBean = (AdConfig2.AdItem) ad.ads.get(0);
            }
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getAdsBean", e);
        }
        return itemBean;
    }

    /**
     * 获取bid价格
     */
    public static int getBidPrice(AdConfig2 ad) {
        if (null == ad) {
            return 0;
        }
        try {
            if (!hasAd(ad)) {
                return 0;
            }
            if (!ad.ads.isEmpty()) {
                return (int) ((AdConfig2.AdItem) ad.ads.get(0)).bidPrice;
            }
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getBidPrice", e);
        }
        return 0;
    }

    /**
     * 获取广告详情数据
     */
    public static AdConfig2.AdItem.AdDetail getAdDetailBean(AdConfig2 ad) {
        if (null == ad) {
            return null;
        }
        AdConfig2.AdItem.AdDetail detailBean = null;
        // Going through getAdsBean means a null result covers both a null ad and a response that
        // fails hasAd.
        AdConfig2.AdItem itemBean = getAdsBean(ad);
        if (null != itemBean) {
            detailBean = itemBean.detail;
        }
        return detailBean;
    }

    /**
     * 获取广告标题
     */
    public static String getAdTitle(AdConfig2 ad) {
        if (null == ad) {
            return null;
        }
        try {
            AdConfig2.AdItem.AdDetail detailBean = getAdDetailBean(ad);
            if (null != detailBean) {
                return detailBean.title;
            }
            // An empty string means there is no usable first item or detail, while null means ad
            // was null or an exception was caught; a present detail can still yield a null title.
            return "";
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getAdTitle", e);
        }
        return null;
    }


    /**
     * 获取请求唯一的ID
     */
    public static String getRequestId(AdConfig2 ad) {
        if (null == ad) {
            return null;
        }
        String requestId = null;
        try {
            requestId = ad.requestId;
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getRequestId", e);
        }
        return requestId;
    }

    /**
     * 获取 extra 数据
     */
    public static AdConfig2.AdExtra getAdExtra(AdConfig2 ad) {
        if (null == ad) {
            return null;
        }
        AdConfig2.AdExtra extra = null;
        extra = ad.extra;
        if (null != extra) {
            return extra;
        }
        return extra;
    }

    /**
     * 获取广告展示场景
     */
    public static int getSpaceScene(AdConfig2 ad) {
        if (null == ad) {
            return 0;
        }
        int sceneType = 0;
        try {
            // With no detail the result stays 0, the same value returned for a null ad.
            AdConfig2.AdItem.AdDetail detailBean = getAdDetailBean(ad);
            if (null != detailBean) {
                sceneType = detailBean.sceneType;
            }
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getSpaceScene", e);
        }
        return sceneType;
    }

    /**
     * 获取广告存活时间
     */
    public static long getAdExpireTimeout(AdConfig2 ad) {
        // 默认1小时
        long def = 3600 * 1000L;
        // The default is 3600 * 1000 = 3,600,000 ms.
        if (null == ad) {
            return def;
        }
        try {
            long expireTimeout = 0L;
            AdConfig2.BudgetData budget = null;
            try {
                budget = ad.budget;
            } catch (Throwable e) {
                Logger2.error("AdDataUtil.getBudgetDataBean", e);
            }
            long times = 0;
            if (null != budget) {
                times = budget.expireHours;
            }
            // Hours become milliseconds, e.g. expireHours 2 gives 7,200,000 ms; a missing budget
            // or zero or negative hours gives a non-positive value and falls through to the
            // one-hour default.
            expireTimeout = times * 3600 * 1000L;
            if (expireTimeout > 0) {
                return expireTimeout;
            }
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.getAdExpireTimeout", e);
        }
        return def;
    }

    /**
     * 有广告物料
     */
    public static boolean hasAd(AdConfig2 ad) {
        try {
            // A non-zero code counts as no fill even when ads holds entries.
            if (null != ad && ad.code == 0 && ad.ads!=null && !ad.ads.isEmpty()) {
                return true;
            }
        } catch (Throwable e) {
            Logger2.error("AdDataUtil.hasAd", e);
        }
        return false;
    }
}
