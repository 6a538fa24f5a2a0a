// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: download progress of an app ad.
package com.anythink.china.api;

import com.anythink.core.api.ATAdInfo;

public interface ATAppDownloadListener {
    void onDownloadStart(ATAdInfo info, long total, long current, String fileName, String appName);
    void onDownloadUpdate(ATAdInfo info, long total, long current, String fileName, String appName);
    void onDownloadPause(ATAdInfo info, long total, long current, String fileName, String appName);
    void onDownloadFinish(ATAdInfo info, long total, String fileName, String appName);
    void onDownloadFail(ATAdInfo info, long total, long current, String fileName, String appName);
    void onInstalled(ATAdInfo info, String fileName, String appName);
}
