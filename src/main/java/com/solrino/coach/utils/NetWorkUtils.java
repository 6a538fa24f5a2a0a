/*
 * Reports the device's current network state in several encodings: a 2G test, a numeric class
 * (2G/3G/4G/Wi-Fi), a low/high speed code, an enum, a name string, a subtype code and Wi-Fi
 * details. Most methods read the active NetworkInfo through a ConnectivityManager cached in a
 * static field by getConnectivityManager, built from the context getAppContext returns. The 2G
 * tests and the SSID lookup use the Context passed in instead. Wi-Fi and WiMAX count alike as
 * Wi-Fi, and mobile networks are sorted by TelephonyManager subtype. Several readers catch
 * exceptions and give a no-network answer.
 */
package com.solrino.coach.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.solrino.coach.App;

public class NetWorkUtils {
    public static final String LOG_TAG = "NetworkUtil";
    public static final String NO_NETWORK_NAME = "no_network";
    public static final int TD_SCDMA_TYPE = 17;
    /**
     * Return codes of getNetworkClass; NO_NETWORK is -1, so it sorts below UNKNOWN.
     */
    public static final int NETWORK_CLASS_UNKNOWN = 0;
    public static final int NETWORK_CLASS_2_G = 1;
    public static final int NETWORK_CLASS_3_G = 2;
    public static final int NETWORK_CLASS_4_G = 3;
    public static final int NETWORK_CLASS_WIFI = 4;
    public static final int NETWORK_CLASS_NO_NETWORK = -1;
    /**
     * Return codes of getNetworkPlatType; any other value it returns is a raw TelephonyManager
     * subtype.
     */
    public static final int PLAT_TYPE_WIFI = -1;
    public static final int PLAT_TYPE_UNKNOWN = 0;

    /**
     * Cache filled on first use by getConnectivityManager and shared by most methods.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * Return codes of getType.
     */
    public static final int NO_CONNECTION = 0;
    public static final int LOW_SPEED = 1;
    public static final int HIGH_SPEED = 2;


    /**
     * Prefers the application context of the instance and falls back to the instance itself when
     * that is null; returns null only if the instance is null.
     */
    public static Context getAppContext() {
        Context appContext = App.Companion.instance();
        Context applicationContext = appContext != null ? appContext.getApplicationContext() : null;
        return applicationContext != null ? applicationContext : appContext;
    }

    /**
     * Lazily creates the manager once and reuses it on every later call.
     */
    public static ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    /**
     * 探测网络 是否为2G
     */
    public static boolean is2G(Context context) {
        return isCellular2G(context, false);
    }

    /**
     * 探测网络 是否为2G 或者 未知类型的移动网络
     */
    public static boolean is2G_or_UnknownNetType(Context context) {
        return isCellular2G(context, true);
    }


    /**
     * Non-mobile networks and a missing active network give false; a failing lookup keeps
     * TYPE_DUMMY and so also gives false. On mobile, EDGE, GPRS, CDMA and 1xRTT are 2G. With
     * isLoseSubType set, any subtype outside isKnownCellularSubtype also counts, so an
     * unrecognised subtype returns true there but false from is2G.
     */
    public static boolean isCellular2G(Context context, boolean isLoseSubType) {
        boolean result = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            int networkType = ConnectivityManager.TYPE_DUMMY;
            int subType = 0;
            try {
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                if (networkInfo != null) {
                    networkType = networkInfo.getType();
                    subType = networkInfo.getSubtype();
                }
            } catch (Exception e) {
            }

            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                result = (subType == TelephonyManager.NETWORK_TYPE_EDGE
                        || subType == TelephonyManager.NETWORK_TYPE_GPRS
                        || subType == TelephonyManager.NETWORK_TYPE_CDMA
                        || subType == TelephonyManager.NETWORK_TYPE_1xRTT);
                if (isLoseSubType && !result) {
                    result = !isKnownCellularSubtype(subType);
                }
            }
        }
        return result;
    }

    /**
     * Lists the subtypes treated as recognised by the lenient 2G test; anything else, including
     * the unknown subtype, returns false.
     */
    public static boolean isKnownCellularSubtype(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TD_SCDMA_TYPE:
                return true;
            default:
                return false;
        }
    }

    /**
     * @return 当前可用的网络，没有则返回 null
     */
    public static NetworkInfo getAvailableNetwork() {
        try {
            NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable())
                return networkInfo;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /**
     * 获得wifi的ssid
     */
    public static String getConnectWifiSsid(Context context) {
        // Reads the SSID from the given context's Wi-Fi service and removes every double quote, so
        // a quoted name is returned bare.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        ssid = ssid.replace("\"", "");
        return ssid;
    }

    /**
     * 当前连接网络的apnName
     */
    public static String getExtraInfo() {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = getConnectivityManager().getActiveNetworkInfo();
        } catch (Exception e) {
        }
        // Null when there is no active network, when it is not available, or when the lookup
        // threw.
        return networkInfo != null && networkInfo.isAvailable() ? networkInfo.getExtraInfo() : null;
    }

    /**
     * 获得网络类型，2G、3G等
     *
     * @return 网络类型
     */
    public static int getNetworkClass() {
        if (getConnectivityManager() != null) {
            NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
            if (networkInfo != null) {
                final int networkType = networkInfo.getType();
                final int subType = networkInfo.getSubtype();
                if (networkType == ConnectivityManager.TYPE_WIFI
                        || networkType == ConnectivityManager.TYPE_WIMAX) {
                    return NETWORK_CLASS_WIFI;
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            return NETWORK_CLASS_2_G;
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TD_SCDMA_TYPE:
                            return NETWORK_CLASS_3_G;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return NETWORK_CLASS_4_G;
                        default:
                            return NETWORK_CLASS_UNKNOWN;
                    }
                }
                return NETWORK_CLASS_UNKNOWN;
            }
        }
        return NETWORK_CLASS_NO_NETWORK;
    }

    /**
     * 获得网络类型
     *
     * @return 网络类型
     */
    public static final int getType() {
        // Uses getAvailableNetwork, so an unavailable active network counts as NO_CONNECTION.
        int netType = NO_CONNECTION;
        NetworkInfo networkInfo = getAvailableNetwork();
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            String typeName = networkInfo.getSubtypeName();
            if (nType == ConnectivityManager.TYPE_WIFI
                    || nType == ConnectivityManager.TYPE_WIMAX) {
                netType = HIGH_SPEED;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // Only the subtype names GPRS and EDGE, in any letter case, count as low speed;
                // every other mobile subtype name counts as HIGH_SPEED.
                if (typeName.equalsIgnoreCase("GPRS")
                        || typeName.equalsIgnoreCase("EDGE")) {
                    netType = LOW_SPEED;
                } else {
                    netType = HIGH_SPEED;
                }
            } else {
                // Connection types that are neither Wi-Fi, WiMAX nor mobile fall back to
                // LOW_SPEED.
                netType = LOW_SPEED;
            }
        }
        return netType;
    }

    public static final String getNetName() {
        // Without an available network the result is the four-letter string "null", not a null
        // reference; mobile networks report their subtype name.
        String netName = "null";
        NetworkInfo networkInfo = getAvailableNetwork();
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            String typeName = networkInfo.getSubtypeName();
            if (nType == ConnectivityManager.TYPE_WIFI
                    || nType == ConnectivityManager.TYPE_WIMAX) {
                netName = "WIFI";
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netName = typeName;
            } else {
                netName = "unknown";
            }
        }
        return netName;
    }

    /**
     * True exactly when getAvailableNetwork finds an active, available network.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getAvailableNetwork();
        return networkInfo != null;
    }

    /**
     * Checks only the active network's type, not whether it is available; a failed lookup counts
     * as not mobile.
     */
    public static boolean isMobile() {
        if (getConnectivityManager() != null) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = getConnectivityManager().getActiveNetworkInfo();
            } catch (Exception ignored) {
            }
            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }

    public static final boolean isBackgroundDataEnabled() {
        return getConnectivityManager().getBackgroundDataSetting();
    }

    /**
     * True only when isCMNetwork holds and getNetworkClass reports a 3G subtype.
     */
    public static boolean isTD_SCDMA() {
        return isCMNetwork() && getNetworkClass() == NETWORK_CLASS_3_G;
    }

    /**
     * On Wi-Fi the name becomes the type name, which never equals either target, so Wi-Fi gives
     * false. Otherwise the network's extra info is compared case-sensitively with "cmnet" and
     * "cmwap".
     */
    public static boolean isCMNetwork() {
        NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
        String netName = null;
        if (networkInfo != null && networkInfo.isAvailable()) {
            netName = networkInfo.getTypeName().equals("WIFI") ? networkInfo.getTypeName()
                    : networkInfo.getExtraInfo();
        }
        return "cmnet".equals(netName) || "cmwap".equals(netName);
    }

    /**
     * Result values of getNetworkType; every branch there overwrites the initial TYPE_UNKNOWN, so
     * that value is never returned.
     */
    public enum NetworkType {
        TYPE_UNKNOWN,
        TYPE_NO_CONNECTION,
        TYPE_WIFI,
        TYPE_CELLULAR_LOW_SPEED,
        TYPE_CELLULAR_HIGH_SPEED

    }

    /**
     * Asks the system for a fresh manager instead of the cached one; returns the same text as
     * NO_NETWORK_NAME when there is no active network, else the type name.
     */
    public static String getNetworkInfo() {
        ConnectivityManager devCM = (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = devCM.getActiveNetworkInfo();
        if (networkInfo == null) {
            return "no_network";
        }
        return networkInfo.getTypeName();
    }

    /**
     * A null manager or no active network gives TYPE_NO_CONNECTION. Wi-Fi and WiMAX give
     * TYPE_WIFI, mobile is split by isHighSpeedSubtype, and any other connection type counts as
     * low-speed cellular.
     */
    public static NetworkType getNetworkType() {
        NetworkType result = NetworkType.TYPE_UNKNOWN;
        ConnectivityManager connectivity = getConnectivityManager();
        if (connectivity != null) {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null) {
                int networkType = networkInfo.getType();
                int subType = networkInfo.getSubtype();
                if (networkType == ConnectivityManager.TYPE_WIFI
                        || networkType == ConnectivityManager.TYPE_WIMAX) {
                    result = NetworkType.TYPE_WIFI;
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    boolean isHighSpeeedSubType = isHighSpeedSubtype(subType);
                    result = isHighSpeeedSubType ? NetworkType.TYPE_CELLULAR_HIGH_SPEED
                            : NetworkType.TYPE_CELLULAR_LOW_SPEED;
                } else {
                    result = NetworkType.TYPE_CELLULAR_LOW_SPEED;
                }
            } else {
                result = NetworkType.TYPE_NO_CONNECTION;
            }
        } else {
            result = NetworkType.TYPE_NO_CONNECTION;
        }
        return result;
    }

    /**
     * UMTS and later subtypes, LTE and TD_SCDMA_TYPE count as high speed; the listed 2G subtypes
     * and any unlisted subtype give false.
     */
    public static boolean isHighSpeedSubtype(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TD_SCDMA_TYPE:// 3g
                return true;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
        }
        return false;
    }


    public static boolean isCellularHighSpeed() {
        return getNetworkType() == NetworkType.TYPE_CELLULAR_HIGH_SPEED;
    }

    public static boolean isCellularLowSpeed() {
        return getNetworkType() == NetworkType.TYPE_CELLULAR_LOW_SPEED;
    }

    /**
     * Queries the Wi-Fi network directly instead of the active one, so the result is that
     * network's connected state; a failed lookup gives false.
     */
    public static final boolean isWifi() {
        boolean bResult = false;
        if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI)) {
            NetworkInfo info = null;
            try {
                info = getConnectivityManager().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            } catch (Exception e) {

            }
            if (info != null)
                bResult = info.isConnected();
        }
        return bResult;
    }

    /**
     * @return 当前网络类型
     * -1：WIFI网络
     * 移动网络：TelephonyManager 中的网络子类型值
     * 0：未知网络或无网络
     */
    public static int getNetworkPlatType() {
        int result = PLAT_TYPE_UNKNOWN;
        if (getConnectivityManager() != null) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = getConnectivityManager().getActiveNetworkInfo();
            } catch (Exception e) {

            }
            if (networkInfo != null) {
                int networkType = networkInfo.getType();
                int subType = networkInfo.getSubtype();
                if (networkType == ConnectivityManager.TYPE_WIFI
                        || networkType == ConnectivityManager.TYPE_WIMAX) {
                    result = PLAT_TYPE_WIFI;
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    switch (subType) {
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TD_SCDMA_TYPE:// 17
                            result = subType;
                            break;
                        default:
                            result = PLAT_TYPE_UNKNOWN;
                            break;
                    }
                } else {
                    result = PLAT_TYPE_UNKNOWN;
                }
            } else {
                result = PLAT_TYPE_UNKNOWN;
            }
        }
        return result;
    }

    /**
     * @return 当前wifi信息，获取失败时返回 null
     * <p/>
     * BSSID wifi路由器的mac地址
     * SSID wifi连接名称
     * LinkSpeed wifi链接速度
     */
    public static WifiInfo getWifiInfo() {
        // Any exception, such as a missing Wi-Fi service, is ignored and leaves the result null.
        WifiInfo result = null;
        try {
            WifiManager wifiManager;
            wifiManager = (WifiManager) getAppContext().getSystemService(Context.WIFI_SERVICE);
            result = wifiManager.getConnectionInfo();
        } catch (Exception e) {

        }
        return result;
    }

}
