// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: template ad callbacks.
package com.wangmai.common.Ilistener;

import android.view.View;

public interface XAdNativeExpressListener extends XAdBaseListener {
    void onADIsVideo(boolean isVideo);
    void onRenderSuccess(View view, int width, int height);
    void onRenderFailed(String reason);
    void onAdClose();
}
