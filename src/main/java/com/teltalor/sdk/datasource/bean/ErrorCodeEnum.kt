/*
 * Lists error types, each pairing a numeric code with a Chinese message, and looks them up by
 * code. The companion get operator lets callers write ErrorCodeEnum[code].
 */
package com.teltalor.sdk.datasource.bean

enum class ErrorCodeEnum {
    TYPE_SDK_DoesNotExist(10001, "应用不存在"), TYPE_Pision_Empty(
        10002,
        "广告源未配置，请联系管理员"
    ),
    TYPE_ALLPision_LOAD_ERROR(30004, "广告无填充"), TYPE_ALLPision_Bidding_ERROR(
        30005,
        "广告价格低于目标价，无广告填充"
    ),
    TYPE_INIT_Empty(10004, "初始化失败，暂无配置"), TYPE_ALLPision_LOAD_FAIL_ERROR(
        10005,
        "广告请求失败"
    ),
    TYPE_LOAD_AD_TIMEOUT_ERROR(30005, "广告请求超时"), TYPE_INIT_SDK_ERROR(
        40000,
        "初始化失败"
    ),
    TYPE_Pision_ShowError(20005, "当前广告已过期,请重新加载"), TYPE_Pision_RenderFail(
        20006,
        "广告渲染失败"
    ),
    TYPE_Pision_Bindding_Fail(20008, "竞价失败"),
    TYPE_NO_AD(-10000, "广告源加载异常:");

    /**
     * Starts at 0 and is overwritten by the constructor, so every entry carries its declared code.
     */
    var code = 0
    var content: String

    constructor(code: Int, content: String) {
        this.code = code
        this.content = content
    }

    companion object {
        /**
         * Maps a code back to its entry through a fixed when table; for example
         * ErrorCodeEnum[20006] yields TYPE_Pision_RenderFail, while an unlisted code such as 0
         * yields null.
         */
        operator fun get(type: Int): ErrorCodeEnum? {
            return when (type) {
                -10000 -> TYPE_NO_AD
                10001 -> TYPE_SDK_DoesNotExist
                10002 -> TYPE_Pision_Empty
                40000 -> TYPE_INIT_SDK_ERROR
                10004 -> TYPE_INIT_Empty
                30004 -> TYPE_ALLPision_LOAD_ERROR
                10005 -> TYPE_ALLPision_LOAD_FAIL_ERROR
                30005 -> TYPE_LOAD_AD_TIMEOUT_ERROR
                20005 -> TYPE_Pision_ShowError
                20006 -> TYPE_Pision_RenderFail
                20008 -> TYPE_Pision_Bindding_Fail
                else -> null
            }
        }
    }
}
