/*
 * Lists the ad SDK sources as constants, each pairing a string code with a display name, and
 * resolves a code string back to its constant through the companion's index operator, so
 * SdkEnum["3"] gives TYPE_KS.
 */
package com.teltalor.sdk.datasource.bean

enum class SdkEnum(var code: String, var content: String) {
    /**
     * Its "-100" code is what CoroutineInitManager matches to choose the entries it records first.
     * get has no branch for it, so SdkEnum["-100"] returns null.
     */
    TYPE_CSJ_MEDIA("-100", "穿山甲_gromore"),
    TYPE_CSJ("1", "穿山甲"),
    TYPE_CSJ_GroMore("7", "gromore"),
    TYPE_GDT("2", "优量汇"),
    TYPE_KS("3", "快手"),
    TYPE_BD("4", "百度联盟"),
    TYPE_SigMob("5", "SigMob"),
    TYPE_YouT("6", "优推"),
    TYPE_JiaTou("10", "佳投"),
    TYPE_BeiZiDK("11", "倍孜"),
    TYPE_TopOnSDK("13", "TopOn"),
    TYPE_JMSDK("18", "京媒"),
    TYPE_TapTapSDK("19", "TapTap"),
    TYPE_FunLinkSDK("21", "Funlink"),
    TYPE_ZCSDK("22", "众宸"),
    TYPE_MeiShuSDK("23", "美数"),
    TYPE_RuiShiDK("24", "瑞狮"),
    TYPE_AdGAinSDK("25", "AdGain"),
    TYPE_MaiMengSDK("26", "脉盟"),
    TYPE_KYSDK("29", "快友adview"),
    TYPE_TianXuanDK("30", "天璇"),
    TYPE_DMSDK("31", "多盟SDK"),
    TYPE_HXSDK("32", "欢效"),
    TYPE_MiPaiSDK("33", "泛为"),
    TYPE_JUTSDK("34", "聚推"),
    TYPE_OTHER_SDK("1000", "其他");


    companion object {
        // Matches the fixed codes, not the mutable code properties
        operator fun get(type: String): SdkEnum? {
            // Only exact strings match. "03", " 3" or an unlisted code such as "8" fall to else
            // and return null, so callers must handle a missing constant.
            return when (type) {
                "1" -> TYPE_CSJ
                "2" -> TYPE_GDT
                "3" -> TYPE_KS
                "4" -> TYPE_BD
                "6" -> TYPE_YouT
                "5" -> TYPE_SigMob
                "7" -> TYPE_CSJ_GroMore
                "10" -> TYPE_JiaTou
                "11" -> TYPE_BeiZiDK
                "13" -> TYPE_TopOnSDK
                "18" -> TYPE_JMSDK
                "19" -> TYPE_TapTapSDK
                "21" -> TYPE_FunLinkSDK
                "22" -> TYPE_ZCSDK
                "23" -> TYPE_MeiShuSDK
                "24" -> TYPE_RuiShiDK
                "25" -> TYPE_AdGAinSDK
                "26" -> TYPE_MaiMengSDK
                "29" -> TYPE_KYSDK
                "30" -> TYPE_TianXuanDK
                "31" -> TYPE_DMSDK
                "32" -> TYPE_HXSDK
                "33" -> TYPE_MiPaiSDK
                "34" -> TYPE_JUTSDK
                "1000" -> TYPE_OTHER_SDK
                else -> null
            }
        }
    }
}
