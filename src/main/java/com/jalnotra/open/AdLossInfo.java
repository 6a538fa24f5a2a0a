package com.jalnotra.open;

/** Why a bid of the Jalnotra (KY) ad SDK, whose service can't be had was lost. */
public class AdLossInfo {
    public final int winPrice;
    public final String reason;
    public final String winner;

    public AdLossInfo(int winPrice, String reason, String winner) {
        this.winPrice = winPrice;
        this.reason = reason;
        this.winner = winner;
    }
}
