// Stand-in for the JD ad SDK, which can't be had: bidding facts of a loaded ad.
package com.jd.ad.sdk.dl.model;

public interface IJADExtra {
    int getPrice();
}
