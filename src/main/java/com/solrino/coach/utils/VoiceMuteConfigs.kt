/*
 * Maps a single on/off choice onto every entry of a fixed list of voice settings, pairing each
 * server key with a setter on DrivingPrefs. applyLocal writes the derived value into the local
 * properties, and serverConfigs builds the matching key-to-value map. Both read the same list, so
 * a new entry reaches both paths.
 */
package com.solrino.coach.utils

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

/**
 * 后台语音配置项（单组）：主开关服务端配置映射，与 DrivingPrefs 存储值（0=开/1=关）。
 */
object VoiceMuteConfigs {

    /** 有序写入器：id 对应主开关 mapKey（与 API Map 等价） */
    val writers: List<Pair<String, (Int) -> Unit>> = listOf(
        "dangerousOpen" to { v -> DrivingPrefs.dangerousOpen = v },
        "brakeSwitch" to { v -> DrivingPrefs.brakeVoice = v },
        "rapidSwitch" to { v -> DrivingPrefs.accVoice = v },
        "suddenSwitch" to { v -> DrivingPrefs.angleVoice = v },
        "distractedSwitch" to { v -> DrivingPrefs.distractedVoice = v },
        "emergencySwitch" to { v -> DrivingPrefs.emergencyVoice = v },
        "smoothDrivingVoiceMasterOpen" to { v -> DrivingPrefs.smoothDrivingVoiceMasterOpen = v },
        "smoothStartingVoiceOpen" to { v -> DrivingPrefs.smoothStartingVoiceOpen = v },
        "smoothParkingVoiceOpen" to { v -> DrivingPrefs.smoothParkingVoiceOpen = v },
        "smoothDrivingVoice" to { v -> DrivingPrefs.smoothDrivingVoice = v },
    )

    /** isOn=true 表示业务开关打开时，后台主开关为 0（提醒）；与 UI 反义 */
    fun toMuteValue(isOn: Boolean): Int = if (isOn) 0 else 1

    /** 写入本地备份；不调用网络 */
    fun applyLocal(isOn: Boolean) {
        val muteValue = toMuteValue(isOn)
        // Each setter receives the same value, in list order; for example, applyLocal(false)
        // stores 1 in all ten properties.
        writers.forEach { (_, w) -> w(muteValue) }
    }

    /** 生成服务端配置映射：每个配置项均取同一主开关值 */
    fun serverConfigs(isOn: Boolean): Map<String, Int> {
        val muteValue = toMuteValue(isOn)
        // The keys are distinct, so the map holds ten entries, each with the single derived value.
        return writers.associate { (key, _) -> key to muteValue }
    }
}
