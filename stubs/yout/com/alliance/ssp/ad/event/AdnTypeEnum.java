// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: the winner network of a bid.
package com.alliance.ssp.ad.event;

public enum AdnTypeEnum { OTHER, YT_NON_BIDDING }
