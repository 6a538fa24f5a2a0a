/*
 * Captures eight values when it is built. When its a(boolean) callback fires, it passes all of
 * them unchanged, with that boolean added last, to the static f.a. The call therefore runs later
 * but uses the state from the moment of creation.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;

import com.meishu.sdk.core.ad.AdSlot;

import java.util.List;

public final class AdLoadCallback implements com.meishu.sdk.core.utils.q0.a {
    public final boolean autoClick;
    public final boolean showLogo;
    public final boolean fullScreen;
    public final com.meishu.sdk.platform.ad_adapter.c adapter;
    public final Context context;
    public final AdSlot slot;
    public final List items;
    /**
     * This listener is only passed on to f.a and is never invoked here.
     */
    public final com.meishu.sdk.core.utils.q0.a listener;

    public AdLoadCallback(List items, com.meishu.sdk.core.utils.q0.a listener, boolean autoClick, boolean showLogo,boolean fullScreen, com.meishu.sdk.platform.ad_adapter.c adapter, Context context, AdSlot slot) {
        this.items = items;
        this.listener = listener;
        this.autoClick = autoClick;
        this.showLogo = showLogo;
        this.fullScreen = fullScreen;
        this.adapter = adapter;
        this.context = context;
        this.slot = slot;
    }

    @Override // com.meishu.sdk.core.utils.q0.a
    public final void a(boolean z) {
        com.meishu.sdk.core.utils.f.a(this.items, this.listener, this.autoClick, this.showLogo, this.fullScreen, this.adapter, this.context, this.slot, z);
    }
}
