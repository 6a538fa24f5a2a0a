/*
 * Holds one ad position's configuration as mutable fields with defaults, so it can be built with
 * no arguments and filled in afterwards. Three optional PositionsData lists group bidding, target
 * and floor entries, and an optional ReflowData rides alongside; all four default to null, not
 * empty, so readers must check for null.
 */
package com.teltalor.sdk.datasource.bean

class PositionData(
    var biddingType: Int = 1,
    var rewardSecret: String = "",
    var rewardCallback: Int = 0,
    var peCk: Int = 0,
    var peCr: Double = 0.00,
    var ck: Int = 0,
    var tpCs: Int = 1,
    var ctr: Int = 0,
    var cr: Int = 0,
    var parallelType: Int = 1,
    var parallelNum: Int = 0,
    var biddingTime: Long = 5000,
    var targetTime: Long = 0,
    var totalTime: Long = 0,
    var biddingPositions: List<PositionsData>? = null,
    var targetPositions: List<PositionsData>? = null,
    var floorPositions: List<PositionsData>? = null,
    var reflow: ReflowData? = null
) {


    /**
     * Settings for one entry in those lists; the source, account and third ids default to "-1", as
     * does priceStrategy.
     */
    class PositionsData(

        var thirdAppId: String = "",
        var thirdAppKey: String = "",
        var thirdPositionId: String = "",
        var thirdSourceId: String = "-1",
        var thirdAccountId: String = "-1",
        var positionThirdId: String = "-1",
        var priceStrategy: Int = -1,
        var videoMuted: Int? = 1,
        var layoutType: Int = 2,
        var targetPrice: Int = 0,
        var enableShake: Boolean? = false,
        var pr: Int = 10000,
        var isAdx: Boolean? = false,
        var rewardCallback: Boolean? = false
    )

    /**
     * Optional reflow settings attached to a position.
     */
    class ReflowData(
        var id: String = "",
        var type: Int = 4,
        var sw: Int = 0,
        var interval: Int = 0
    )
}
