package com.gyf.cactus.core.algorithm.pro

/**
 * Adding a constant breaks any exhaustive when expression over this type.
 */
enum class SmoothReplayEventType {
    SMOOTH_START, // 平稳起步
    SMOOTH_BRAKE, // 平顺减速
    SMOOTH_DRIVING // 平稳行车
}
