// Stand-in for the FunLink ad SDK, which can't be had: one loaded feed ad; the stand-in never hands one out.
package com.fl.saas.adx.api.mixNative;

import com.fl.saas.adx.api.MediaExtraInfo;

public interface NativeAd extends MediaExtraInfo {
}
