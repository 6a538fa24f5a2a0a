// Stand-in for the UBiX (TianXuan) ad SDK, which cant be had: the reward of a watched video.
package com.ubix.ssp.open.video;

public class UBiXRewardInfo {
}
