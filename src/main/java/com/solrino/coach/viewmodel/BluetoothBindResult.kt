package com.solrino.coach.viewmodel

/**
 * 蓝牙绑定结果
 */
data class BluetoothBindResult(
    val success: Boolean,
    val deviceName: String,
    val message: String
)
