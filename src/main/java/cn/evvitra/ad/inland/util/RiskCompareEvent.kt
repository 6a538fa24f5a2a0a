package cn.evvitra.ad.inland.util

/**
 * 风险事件结构
 */
data class RiskCompareEvent(
    val source: String,      // 来源
    val type: String,        // 风险类别
    val dangerousType: Int,  // dangerousEventType
    val timestamp: Long,     // 发生时间戳
    val happenTime: String,  // 字符串时间
    val speedKmh: Float,     // 速度
    val lat: Double?,            // 纬度
    val lng: Double?,            // 经度
    val angle: Float?,       // 角度/方向
    val value: Float?,       // 附加数值
    val address: String,     // 地址
    val note: String = ""    // 备注
)
