// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: bid currencies.
package com.alliance.ssp.ad.event;

public enum CurrencyEnum { CNY, USD }
