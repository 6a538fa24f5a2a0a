// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: the server-side reward answer.
package com.starsads.sa.bean;

public class SARewardServerCallBackInf {
}
