// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: user data of a reward video request.
package com.ubix.ssp.open.video;

public class UBiXRewardVideoExtra {
    public String userId;
    public String extra;
}
