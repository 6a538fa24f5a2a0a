package cn.evvitra.ad.inland.util

/** A replay label with the detected event matched to it (null: missed) and their time gap. */
data class LabelMatch(
    val label: DriveReplayLabel,
    val detected: DriveReplayDetectedEvent?,
    val deltaMs: Long?
)
