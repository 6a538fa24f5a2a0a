package cn.evvitra.ad.inland.base.adapter;

/** Networks a bid of the RuiShi ad SDK, whose service can't be had can be lost to. */
public enum EvvitraBidderSource { ChuanShanJia, YouLiangHui, KuaiShou, BaiDu, Sigmob, OtherReason }
