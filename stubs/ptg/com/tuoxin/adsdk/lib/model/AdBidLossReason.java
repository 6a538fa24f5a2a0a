// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: why a bid was lost.
package com.tuoxin.adsdk.lib.model;

public class AdBidLossReason {
    public String lossCode;
    public String winAdnId;
    public int winPrice;

    public void setLossCode(String code) { lossCode = code; }
    public void setWinAdnId(String id) { winAdnId = id; }
    public void setWinPrice(int price) { winPrice = price; }
}
