/*
 * Six driving event kinds, as plain enum constants with no extra data.
 */
package com.gyf.cactus.core.algorithm.pro

enum class DrivingEvent {
    EMERGENCY_BRAKE,
    HARD_BRAKE,
    HARD_ACCELERATION,
    SHARP_TURN,
    LANE_CHANGE,
    DISTRACTED
}
