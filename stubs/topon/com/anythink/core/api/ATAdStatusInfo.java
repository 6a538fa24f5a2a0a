// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: the load state of a placement; never ready.
package com.anythink.core.api;

public class ATAdStatusInfo {
    public boolean isReady() { return false; }

    public boolean isLoading() { return false; }

    public ATAdInfo getATTopAdInfo() { return null; }
}
