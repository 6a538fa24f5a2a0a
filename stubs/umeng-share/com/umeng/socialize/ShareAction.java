// Stand-in for Umeng share's ShareAction (com.umeng.socialize), which Maven Central does not serve.
// Umeng hands the media to the WeChat app through an app id set up in Umeng's PlatformConfig; the
// app sets up none, and with this stand-in nothing reaches WeChat. share() reports to the callback
// onStart(platform), then onResult(platform) when the WeChat package is installed (the media counts
// as handed over), or onError(platform, Throwable("WeChat not installed")) when it is absent, as
// Umeng reports it and as on a host.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (isWeChatInstalled()) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new Throwable("WeChat not installed"));
        }
    }

    private boolean isWeChatInstalled() {
        if (activity == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
