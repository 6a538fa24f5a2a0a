// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: the reward of a watched video.
package com.alliance.ssp.ad.bean;

public class RewardInfo {
}
