// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: loss reasons of a bid.
package com.alliance.ssp.ad.event;

public enum LoseReasonEnum { PRICE_LOW, OTHER }
