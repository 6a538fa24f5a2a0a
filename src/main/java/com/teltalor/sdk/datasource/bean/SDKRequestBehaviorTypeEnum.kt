/*
 * Enumerates SDK ad behavior events (request, load success or failure, show, click, close, reward,
 * cache), each with a numeric code from 1 to 9 and a label.
 */
package com.teltalor.sdk.datasource.bean

enum class SDKRequestBehaviorTypeEnum(var code: Int, var content: String) {
    TYPE_LOAD(1, "请求"),
    TYPE_LOAD_SUCCESS(2, "加载成功"),
    TYPE_LOAD_FAIL(3, "加载失败"),
    TYPE_SHOW(4, "展示"),
    TYPE_CLICK(5, "点击"),
    TYPE_CLOSE(6, "关闭"),
    TYPE_VERIFY(7, "发放奖励"),
    TYPE_CACHE(8, "保价缓存"),
    TYPE_BIDDING_FAIL(9, "保价缓存");

    companion object {
        /**
         * Maps a code back to its constant through an explicit when rather than scanning values(),
         * so a new constant also needs a branch here; unknown codes return null.
         */
        fun get(type: Int): SDKRequestBehaviorTypeEnum? {
            when (type) {
                1 -> return TYPE_LOAD
                2 -> return TYPE_LOAD_SUCCESS
                3 -> return TYPE_LOAD_FAIL
                4 -> return TYPE_SHOW
                5 -> return TYPE_CLICK
                6 -> return TYPE_CLOSE
                7 -> return TYPE_VERIFY
                8 -> return TYPE_CACHE
                9 -> return TYPE_BIDDING_FAIL
                else ->
                    return null
            }
        }
    }
}
