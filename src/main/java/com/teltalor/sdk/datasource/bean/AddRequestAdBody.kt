/*
 * Mutable holder for one ad-request report, carrying device, app, SDK and ad-slot identifiers plus
 * timing, error code, bid price and per-source request counts. Every field is nullable and
 * defaults to empty or zero, except requestBehaviorType at 1 and the two lists at null.
 */
package com.teltalor.sdk.datasource.bean

import com.teltalor.sdk.loadAd.model.RequestData
import com.teltalor.sdk.loadAd.model.RequestProcessData

/**
 * Request time, duration and cpm are kept as strings, while counts and types are Int.
 */
class AddRequestAdBody (

    // 设备id
    var imei: String?="",
    var thirdUserId: String?="",

    var biddingType:Int?=0,
    // 聚合应用id
    var appId: String?="",
    var trackId: String?="",

    // adslot id
    var adSpaceId: String?="",
    // app版本
    var appVersion: String?="",
    // sdk版本
    var sdkVersion: String?="",
    // 广告类型
    var adType: Int?=0,
    var adPlatformId: String?="",
    var adSource: String?="",
    var adSourceName: String?="",
    var requestTime: String?="",
    //上报接口类型
    var requestBehaviorType: Int?=1,
    //请求耗时
    var requestTimeConsuming: String?="",
    //错误码
    var errorCode: String?="",
    //广告平台开发者id
    var adPlatformAccountId: String?="",
    //广告平台代码位id
    var upStreamSpaceId: String?="",
    //竞价价格
    var cpm:String?="",

    var adSourceRequestNum: Int?=0,
    var adSourceRequestSuccessNum: Int?=0,
    var requestProcess: MutableList<RequestProcessData>? = null,

    // 是否为ADX代码位
    var isAdx:Boolean?=false,
    var extraInfo: MutableList<RequestData>? = null

)
