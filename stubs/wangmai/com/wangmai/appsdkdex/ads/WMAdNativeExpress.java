// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: a template ad; loading starts when it is created.
package com.wangmai.appsdkdex.ads;

import com.wangmai.common.Ilistener.XAdNativeExpressListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdNativeExpress extends WMAdBase {
    public WMAdNativeExpress(WMAdSlot slot, XAdNativeExpressListener listener) { noFill(listener); }
}
