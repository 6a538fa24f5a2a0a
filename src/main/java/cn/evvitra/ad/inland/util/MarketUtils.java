package cn.evvitra.ad.inland.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 跳转到应用市场工具类
 */
public class MarketUtils {

    /**
     * Shared instance created lazily by getTools. Being public and non-final, it can also be
     * replaced or cleared from outside.
     */
    public static MarketUtils instance;

    /**
     * Scheme and query prefix for store detail links. The launch methods below spell out this same
     * prefix inline.
     */
    public static final String MARKET_DETAILS_PREFIX = "market://details?id=";

    /**
     * 启动到应用商店app详情界面
     *
     * @param context The context.
     */
    public void startMarket(Context context) {
        // Opens the store page of the calling app itself and discards whether the launch was
        // attempted.
        String pkg = context.getPackageName();
        startMarket(context, pkg);
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param context The context.
     * @param appPkg  跳转第三方应用的包名
     * @return true跳转成功
     */
    public boolean startMarket(Context context, String appPkg) {
        try {
            // Upper-casing with Locale.ROOT makes the brand match the BrandNames constants
            // whatever the device locale. For example, a brand of "Redmi" becomes "REDMI" and maps
            // to the Xiaomi store. A null brand throws here and is caught below, giving false.
            String brand = getBrand().toUpperCase(Locale.ROOT);
            if (TextUtils.isEmpty(brand)) {
                Log.e("MarketUtils", "没有读取到手机厂商~~");
                return false;
            }
            // An unmapped brand such as "HTC" or "ZUK" yields an empty string, which triggers the
            // fallback check.
            String marketPkg = marketPackageForBrand(brand);
            if (null == marketPkg || "".equals(marketPkg)) {
                /**
                 * 手机品牌不在上面列表中就会走到这里，
                 * 这时候做下检查，如果有安装百度手机助手和应用宝，就默认跳转到这几个市场
                 */
                if (isAppInstalled(context, PackageNames.BAIDU_PACKAGE_NAME)) {
                    // Baidu is tried before Tencent. The first installed one is used, and the
                    // method returns without reaching the brand-based launch.
                    startMarket(context, appPkg, PackageNames.BAIDU_PACKAGE_NAME);
                    return true;
                }
                if (isAppInstalled(context, PackageNames.TENCENT_PACKAGE_NAME)) {
                    startMarket(context, appPkg, PackageNames.TENCENT_PACKAGE_NAME);
                    return true;
                }
            }
            // Reached for a mapped brand, or with the empty result when neither fallback store is
            // installed. True here only means a launch was attempted, because openMarketDetail
            // logs its own failures and they never reach the catches below.
            startMarket(context, appPkg, marketPkg);
            return true;
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param context   The context.
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名
     */
    public void startMarket(Context context, String appPkg, String marketPkg) {
        // Wraps openMarketDetail, which already catches the same exception types, so this method
        // reports nothing back to its caller.
        try {
            openMarketDetail(context, appPkg, marketPkg);
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketUtils", "要跳转的应用市场不存在!-1");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 获得 MarketUtils 的实例，单例模式
     */
    public static MarketUtils getTools() {
        // Created on the first call, and later calls return the same object.
        if (instance == null) {
            instance = new MarketUtils();
        }
        return instance;
    }

    /**
     * 跳转到设置-允许后台运行
     *
     * @param context The context.
     */
    public static void goAutoStartSetting(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the activity start from a non-Activity context such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lower-cased because the switch cases are lower case. For example, "HONOR" becomes
        // "honor" and shares Huawei's startup-manager screen.
        String brand = Build.BRAND.toLowerCase(Locale.ROOT);
        try {
            switch (brand) {
                case "huawei":
                case "honor":
                    intent.setComponent(new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
                    break;
                case "xiaomi":
                    intent.setComponent(new ComponentName("com.miui.securitycenter",
                            "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    break;
                case "vivo":
                    intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                    break;
                case "oppo":
                    intent.setComponent(new ComponentName("com.coloros.safecenter",
                            "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    break;
                case "samsung":
                    intent.setComponent(new ComponentName("com.samsung.android.sm_cn",
                            "com.samsung.android.sm.ui.ram.AutoRunActivity"));
                    break;
                case "meizu":
                    intent.setComponent(new ComponentName("com.meizu.safe",
                            "com.meizu.safe.permission.SmartBGActivity"));
                    break;
                default:
                    // Unlisted brands get this app's system detail settings page instead of a
                    // vendor screen. The intent is rebuilt here, so the flag has to be added
                    // again.
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    break;
            }
            // If starting the vendor screen throws, for example because that activity is not
            // present on the device, control moves to the generic settings page below.
            context.startActivity(intent);
        } catch (Exception e) {
            // This second start is outside any try, so an exception from it propagates to the
            // caller.
            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            settingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(settingsIntent);
        }
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param context          The context.
     * @param pName            目标App的包名
     * @param appStorePackages 应用商店包名
     */
    public static void launchAppDetail(Context context, String pName, String appStorePackages) {
        try {
            // A null or empty package name returns at once without launching anything.
            if (TextUtils.isEmpty(pName)) return;
            Uri uri = Uri
                    .parse("market://details?id=" + pName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Without a store package the intent is not tied to one app, so the system chooses
            // among any handlers of market links.
            if (!TextUtils.isEmpty(appStorePackages))
                intent.setPackage(appStorePackages);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, including no handler for the link, is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Returns a fixed web address regardless of device or package.
     */
    public String getAppStoreDetailUrl() {
        return "https://app.example/download/download.html";
    }

    /**
     * Uses exact, case-sensitive comparisons, so callers must upper-case the brand first as
     * startMarket does. Several brands share a store: REALME and ONEPLUS map to the OPPO store,
     * REDMI to Xiaomi's, and SONY and GOOGLE to the Google Play package.
     */
    public final String marketPackageForBrand(String deviceBrand) {
        //各手机对应的市场
        if (BrandNames.HUAWEI_BRAND.equals(deviceBrand)) return PackageNames.HUAWEI_PACKAGE_NAME;
        if (BrandNames.OPPO_BRAND.equals(deviceBrand)) return PackageNames.OPPO_PACKAGE_NAME;
        if (BrandNames.REALME.equals(deviceBrand)) return PackageNames.OPPO_PACKAGE_NAME;
        if (BrandNames.VIVO_BRAND.equals(deviceBrand)) return PackageNames.VIVO_PACKAGE_NAME;
        if (BrandNames.XIAOMI_BRAND.equals(deviceBrand)) return PackageNames.XIAOMI_PACKAGE_NAME;
        if (BrandNames.REDMI_BRAND.equals(deviceBrand)) return PackageNames.XIAOMI_PACKAGE_NAME;
        if (BrandNames.LENOVO_BRAND.equals(deviceBrand)) return PackageNames.LIANXIANG_PACKAGE_NAME;
        if (BrandNames.QH360_BRAND.equals(deviceBrand)) return PackageNames.QH360_PACKAGE_NAME;
        if (BrandNames.MEIZU_BRAND.equals(deviceBrand)) return PackageNames.MEIZU_PACKAGE_NAME;
        if (BrandNames.HONOR_BRAND.equals(deviceBrand)) return PackageNames.HIHONOR_PACKAGE_NAME;
        if (BrandNames.XIAOLAJIAO_BRAND.equals(deviceBrand)) return PackageNames.ZHUOYI_PACKAGE_NAME;
        if (BrandNames.ZTE_BRAND.equals(deviceBrand)) return PackageNames.ZTE_PACKAGE_NAME;
        if (BrandNames.NIUBIA_BRAND.equals(deviceBrand)) return PackageNames.NIUBIA_PACKAGE_NAME;
        if (BrandNames.ONE_PLUS_BRAND.equals(deviceBrand)) return PackageNames.OPPO_PACKAGE_NAME;
        if (BrandNames.SAMSUNG_BRAND.equals(deviceBrand)) return PackageNames.SAMSUNG_PACKAGE_NAME;
        if (BrandNames.MEITU_BRAND.equals(deviceBrand)) return PackageNames.MEITU_PACKAGE_NAME;
        if (BrandNames.SONY_BRAND.equals(deviceBrand)) return PackageNames.GOOGLE_PACKAGE_NAME;
        if (BrandNames.GOOGLE_BRAND.equals(deviceBrand)) return PackageNames.GOOGLE_PACKAGE_NAME;
        // An empty string, not null, marks an unmapped brand, and startMarket checks for both.
        return "";
    }

    /**
     * Raw Build.BRAND, in whatever case the manufacturer set it.
     */
    public final String getBrand() {
        return Build.BRAND;
    }


    /**
     * 应用是否安装
     */
    public final boolean isAppInstalled(Context context, String pkg) {
        // The argument order is swapped to match isPackageInstalled.
        return isPackageInstalled(pkg, context);
    }

    /**
     * 根据包名判断该应用是否存在
     *
     * @param packageName 包名
     */
    public final boolean isPackageInstalled(@NonNull String packageName, Context context) {
        // An empty name returns false without querying the package manager.
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find. That
            // leaves packageInfo null, so the result is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return packageInfo != null;
    }

    public final void openMarketDetail(Context context, String appPackage, String marketPackage) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + appPackage);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            marketIntent.setPackage(marketPackage);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException anf) {
            // A missing store app lands here and is only logged, so callers cannot tell that the
            // launch failed.
            Log.e("MarketUtils", "要跳转的应用市场不存在!-2");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    /**
     * 应用商店包名
     */
    public static class PackageNames {
        /**
         * Store app package names, used as intent targets and as install checks.
         */
        public static final String OPPO_PACKAGE_NAME = "com.heytap.market";
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String HIHONOR_PACKAGE_NAME = "com.hihonor.appmarket";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";
        public static final String SAMSUNG_PACKAGE_NAME = "com.sec.android.app.samsungapps";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
    }

    /**
     * 手机品牌
     */
    public static class BrandNames {
        /**
         * Upper-case brand values compared against Build.BRAND after upper-casing. HTC and ZUK
         * have no store mapping, so they take the fallback path.
         */
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String REDMI_BRAND = "REDMI";
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String HONOR_BRAND = "HONOR";
        public static final String SAMSUNG_BRAND = "SAMSUNG";
        public static final String VIVO_BRAND = "VIVO";
        public static final String OPPO_BRAND = "OPPO";
        public static final String REALME = "REALME";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String ZTE_BRAND = "ZTE";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String QH360_BRAND = "360";
        public static final String ZUK_BRAND = "ZUK";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String HTC_BRAND = "HTC";
        public static final String SONY_BRAND = "SONY";
        public static final String GOOGLE_BRAND = "GOOGLE";
        public static final String MEITU_BRAND = "MEITU";
    }
}
