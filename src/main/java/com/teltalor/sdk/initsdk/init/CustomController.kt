package com.teltalor.sdk.initsdk.init

import android.content.pm.PackageInfo
import android.location.Location

/**
 * Every permission check defaults to true, and every supplied value defaults to null, except oaId
 * and androidId, which default to an empty string. A subclass overrides only the checks it
 * restricts and the values it supplies.
 */
abstract class CustomController {

    // 是否允许 SDK 检索位置数据。
    open fun canReadLocation(): Boolean {
        return true
    }

    // 是否允许 SDK 读取手机 IMEI。
    open fun canUsePhoneState(): Boolean {
        return true
    }

    // 是否允许 SDK 读取应用程序安装列表。
    open fun canGetInstallPackages(): Boolean {
        return true
    }

    // Whether the SDKs may read the Wi-Fi state.
    open fun canUseWifiState(): Boolean {
        return true
    }

    // 是否允许 SDK 写入外部存储。
    open fun canUseWriteExternal(): Boolean {
        return true
    }

    // 是否允许 SDK 获取 Oaid。
    open fun canUseOaid(): Boolean {
        return true
    }

    // 是否允许 SDK 获取 Mac 地址。
    open fun canUseMacAddress(): Boolean {
        return true
    }

    // 是否允许 SDK 获取 android id。
    open fun canUseAndroidId(): Boolean {
        return true
    }

    // 是否允许 SDK 使用录音权限
    open fun canUsePermissionRecordAudio(): Boolean {
        return true
    }

    // 外部传入的位置信息
    open val location: Location?
        get() = null

    // 外部传入的设备 IMEI
    open val imei: String?
        get() = null

    // 外部传入的 OAID
    open  val oaId: String?
        get() = ""

    // 外部传入的 android id
    open val androidId: String?
        get() = ""

    // 外部传入的 Mac 地址
    open val macAddress: String?
        get() = null

    // 外部传入的应用安装列表
    open  val getInstallPackageInfoList: List<PackageInfo>?
        get() = null

}
