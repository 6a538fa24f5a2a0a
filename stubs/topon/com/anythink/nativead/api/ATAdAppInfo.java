// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: the app facts of a download ad.
package com.anythink.nativead.api;

public interface ATAdAppInfo {
    String getPublisher();
    String getAppVersion();
    String getFunctionUrl();
    String getAppPrivacyUrl();
    String getAppPermissonUrl();
}
