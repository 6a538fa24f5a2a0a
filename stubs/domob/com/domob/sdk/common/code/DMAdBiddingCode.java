// Stand-in for the Domob ad SDK, which can't be had: loss reasons of a bid.
package com.domob.sdk.common.code;

public enum DMAdBiddingCode { UNKNOWN, LOW_PRICE }
