// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: why a bid was lost.
package com.ubix.ssp.open;

public class UBiXAdLossInfo {
    public String lossReason;
    public long winPrice;
    public String winPlatform;
}
