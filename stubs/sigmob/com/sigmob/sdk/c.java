// Stand-in for the Sigmob ad SDK, which can't be had: the base of its full-screen ads (shipped under this short name); never ready.
package com.sigmob.sdk;

import com.sigmob.sdk.base.m;

public abstract class c extends m {
    public boolean isReady() { return false; }

    public String getEcpm() { return null; }
}
