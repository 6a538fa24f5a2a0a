/*
 * Groups imei, app id and version strings, each nullable and defaulting to empty.
 */
package com.teltalor.sdk.datasource.bean

class InitDeviceBody(
    var imei: String ? = "",
    var appId: String ? = "",
    var appVersion: String ? = "",
    var sdkVersion: String ? = ""
)
