// Stand-in for the AdGain ad SDK, which can't be had: the base of its full-screen ads (shipped under this
// short name), carrying the bid price; nothing is ever loaded, so it stays 0.
package com.adgain.sdk.a;

public abstract class h0 {
    public int getBidPrice() { return 0; }
}
