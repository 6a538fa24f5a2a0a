package com.teltalor.sdk.datasource.bean

/**
 * All fields are nullable and default to empty strings or 0. Frequency and rate are held as
 * strings, not numbers.
 */
class AddShowAdBody(

    // 设备id
    var deviceId: String?="",

    // 聚合应用id
    var appId: String?="",

    // adslot id
    var adSlot: String?="",


    // app版本
    var appVersion: String?="",

    // sdk版本
    var sdkVersion: String?="",

    // 抽水频率
    var inquiryFrequency: String?="",

    // 抽水概率
    var inquiryRate: String?="",

    // 广告类型
    var adType: Int?=0,
    var adPlatformId: String?="",
    var adSource: String?=""

)
