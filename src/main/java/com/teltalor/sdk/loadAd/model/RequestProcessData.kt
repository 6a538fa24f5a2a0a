/*
 * Holds the result of one bidding attempt: platform, source, code slot, timing, price, bidding
 * type, error code and ADX flag, all nullable and mutable with defaults.
 */
package com.teltalor.sdk.loadAd.model

class RequestProcessData(
    //竞价成功
    var isLoadSuccess: Boolean? = false,
    //广告商Id，如：csj/gdt
    var adPlatformId: String? = "",
    //竞价类型
    var adSource: String? = "",
    //代码位Id
    var adPlatformAccountId: String? = "",
    //竞价类型名称
    var adSourceName: String? = "",
    var adSpaceId: String? = "",
    //竞价过程耗时
    var requestTimeConsuming: String? = "",
    //竞价价格
    var cpm: Int? = 0,
    //竞价方式-普通/头部竞价
    var biddingType: Int? = -1,
    //竞价成失败，返回的失败码
    var errorCode: String? = "",
    var isAdx: Boolean? = false
)
