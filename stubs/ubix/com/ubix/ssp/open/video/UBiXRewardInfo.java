// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: the reward of a watched video.
package com.ubix.ssp.open.video;

public class UBiXRewardInfo {
}
