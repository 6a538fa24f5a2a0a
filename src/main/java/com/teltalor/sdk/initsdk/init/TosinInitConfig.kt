/*
 * Holds the settings that SDK start-up reads. A fluent Builder fills it, and build() copies the
 * app ID, debug flag, custom controller and config JSON into a new instance. TosinSDK.init fills
 * the app name, version name, version code and SDK version fields later. build() also pushes the
 * debug flag into AdConfig2, so calling it changes global state even when the result is discarded.
 */
package com.teltalor.sdk.initsdk.init

import unnamed.AdConfig2

class TosinInitConfig {

    var appId: Long = 0 // 媒体ID

    var isDebug: Boolean = true // 是否启用测试模式

    var customController: CustomController? = null // 外部传入信息配置 - 可为null，不传

    var appName: String = "" // 应用名称 - 自动获取

    var appVersionName: String = "" // 应用版本名称 - 自动获取

    var appVersionCode: String = "" // 应用版本code - 自动获取

    var sdkVersion: String = "" // sdk 版本

    //web view 配置
    var configJson: String ="" //web view 配置

    var personalAd: Boolean = false // 是否允许个性化广告

    class Builder {

        var _appId: Long = 0 // 媒体ID
            private set

        var _isDebug = true // 是否启用测试模式
            private set

        var _customController: CustomController? = null  // 设置由publisher提供的device信息配置
            private set
        var _configJson =""  // 设置由publisher提供的 json 配置
            private set

        fun appId(appId: Long): Builder {
            _appId = appId
            return this
        }


        fun customController(customController: CustomController): Builder {
            _customController = customController
            return this
        }
        fun isDebug(debug: Boolean): Builder{
            _isDebug = debug
            return this
        }

        fun setConfigJson(configJson: String): Builder {
            _configJson = configJson
            return this
        }
        fun build(): TosinInitConfig {
            val config = TosinInitConfig()

            // 媒体ID
            config.appId = _appId

            // 是否启用测试模式
            config.isDebug = _isDebug

            // 同步调试开关
            AdConfig2.setInitialized(_isDebug)
            // Both AdConfig2 flags take the debug value, so isDebug(false) before build() turns
            // both off.
            AdConfig2.setBiddingEnabled(_isDebug)


            // 设置由publisher提供的device信息配置
            config.customController = _customController

            // 服务器web view配置
            config.configJson = _configJson

            return config
        }
    }

}
