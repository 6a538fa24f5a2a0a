// Stand-in for the Meishu ad SDK, which can't be had: the base of its loaders (shipped under this short name).
package com.meishu.sdk.core.loader;

public abstract class a {
    public abstract void loadAd();

    public void destroy() { }
}
