/*
 * Read-only view of one ad's content: title, description, brand and action text, links and
 * deeplink, icon, logo, images and video, download details, and integer fields such as eCPM, image
 * mode and interaction type.
 */
package cn.evvitra.ad.inland.util;

import java.util.List;

public interface AdInfo {
    String getActionText();

    String getAdBrand();

    String getCreativeId();

    String getDeeplink();

    String getDesc();

    AppDownloadInfo getDownloadAppInfo();

    String getDownloadUrl();

    int getEcpm();

    ImageInfo getIcon();

    ImageInfo getImage();

    List<ImageInfo> getImageList();

    int getImageMode();

    int getInteractionType();

    String getLandingPage();

    ImageInfo getLogo();

    String getTitle();

    VideoInfo getVideo();
}
