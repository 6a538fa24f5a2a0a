package cn.evvitra.ad.inland.util

/** Acceleration in the car's frame (m/s²): along travel, to the right of travel, and up. */
data class VehicleAcc(val forward: Float, val lateral: Float, val vertical: Float)
