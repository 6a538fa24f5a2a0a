/*
 * Reads a CSV asset as UTF-8 lines and replays them through DriveCsvReplayTool with the given
 * config and labels, returning its report.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.DriveCsvReplayTool
import cn.evvitra.ad.inland.util.DriveReplayConfig
import cn.evvitra.ad.inland.util.DriveReplayLabel
import cn.evvitra.ad.inland.util.DriveReplayReport

internal fun AlgTestActivity.loadAssetReplay(
    assetFile: String,
    replayConfig: DriveReplayConfig,
    labels: List<DriveReplayLabel>
): DriveReplayReport {
    // readLines drops the line terminators, and use closes the reader afterwards even on failure.
    val lines = assets.open(assetFile).bufferedReader(Charsets.UTF_8).use { it.readLines() }
    // The first argument is the asset name with assets/ in front of it.
    return DriveCsvReplayTool.replayCsvLines(
        "assets/$assetFile",
        lines,
        replayConfig,
        labels
    )
}
