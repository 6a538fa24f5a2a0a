/*
 * Mutable body for a reward callback; imei, ecpm and sign are nullable, with empty or zero
 * defaults.
 */
package com.teltalor.sdk.datasource.bean

class RewardCallbackBody(
    var imei: String? = "",
    var positionId: String = "",
    var thirdSourceId: String = "",
    var thirdPositionId: String = "",
    var userId: String = "",
    var trackId: String = "",
    var extraData: String = "",
    var ecpm: Int? = 0,
    var sign: String? = ""
)
