// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: constants.
package com.anythink.core.api;

public final class ATAdConst {
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
