// Stand-in for the Meishu ad SDK, which can't be had: bid facts of a loaded ad.
package com.meishu.sdk.core.utils;

public class ResultBean {
    public int getPrice() { return 0; }
}
