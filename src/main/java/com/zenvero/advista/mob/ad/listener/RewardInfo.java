package com.zenvero.advista.mob.ad.listener;

/**
 * The reward of a watched Advista (JiaTou) video.
 */
public class RewardInfo {
}
