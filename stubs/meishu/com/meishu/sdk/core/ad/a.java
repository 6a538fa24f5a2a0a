// Stand-in for the Meishu ad SDK, which can't be had: the base of its ads that take an interaction listener
// (shipped under this short name).
package com.meishu.sdk.core.ad;


public interface a extends IAd {
}
