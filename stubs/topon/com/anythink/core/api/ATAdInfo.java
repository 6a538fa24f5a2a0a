// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: facts of a shown ad; nothing is ever shown.
package com.anythink.core.api;

import com.anythink.core.basead.adx.api.IATAdxHandler;

public class ATAdInfo {
    public double getEcpm() { return 0; }

    public double getEcpm(ATAdConst.CURRENCY currency) { return 0; }

    public IATAdxHandler getAdxHandler() { return null; }

    @Override
    public String toString() { return "ATAdInfo"; }
}
