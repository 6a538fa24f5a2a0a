// Stand-in for the Meishu ad SDK, which can't be had: the draw ad loader.
package com.meishu.sdk.core.ad.draw;

import android.content.Context;
import com.meishu.sdk.core.ad.EventLoader;
import com.meishu.sdk.core.ad.MsAdSlot;

public class DrawAdEventLoader extends EventLoader {
    public DrawAdEventLoader(Context context, MsAdSlot slot, DrawAdLoadListener listener) { super(listener); }
}
