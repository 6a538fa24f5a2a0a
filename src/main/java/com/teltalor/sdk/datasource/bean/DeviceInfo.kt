/*
 * Holds device identifiers, brand, model and OS version fields, each nullable with empty or zero
 * defaults.
 */
package com.teltalor.sdk.datasource.bean

class DeviceInfo constructor(
    var androidId : String ? = "",
    var imei: String ? = "",
    var oaId: String ? = "",
    var deviceBrand: String ? = "",
    var deviceModel: String ? = "",
    var systemVersion: String ? = "",
    var apiVersion: Int ? = 0
)
