// Stand-in for the TopOn (AnyThink) ad SDK, which cant be had: constants.
package com.anythink.core.api;

public final class ATAdConst {
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
