// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: prepare info with the app-info links of download ads.
package com.anythink.nativead.api;

import android.view.View;
import java.util.List;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
    private List<View> appInfoClickViewList;
    private List<View> permissionClickViewList;
    private List<View> privacyClickViewList;

    public List<View> getAppInfoClickViewList() { return appInfoClickViewList; }
    public void setAppInfoClickViewList(List<View> list) { appInfoClickViewList = list; }
    public List<View> getPermissionClickViewList() { return permissionClickViewList; }
    public void setPermissionClickViewList(List<View> list) { permissionClickViewList = list; }
    public List<View> getPrivacyClickViewList() { return privacyClickViewList; }
    public void setPrivacyClickViewList(List<View> list) { privacyClickViewList = list; }
}
