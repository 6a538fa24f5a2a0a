/*
 * Holds initialization settings with nullable defaults and an insertion-ordered map of third-party
 * app entries.
 */
package com.teltalor.sdk.datasource.bean

class AppInItData  constructor(
    var enable: Boolean ? = false,
    var cacheExpire: Int ? = 15,
    var enableShake: Boolean ? = false,
    var appThirdMap: LinkedHashMap<String, ThirdAppData> ? = null
){

    data class ThirdAppData(
        var thirdAppId: String ? = "",
        var thirdAppKey: String ? = "",
        var packageName: String ? = ""
    )

}
