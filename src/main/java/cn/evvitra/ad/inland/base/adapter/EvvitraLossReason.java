package cn.evvitra.ad.inland.base.adapter;

/** Why a bid of the RuiShi ad SDK, whose service can't be had was lost. */
public enum EvvitraLossReason { OtherReason, LowPrice }
