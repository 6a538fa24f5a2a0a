/*
 * Two-state driving mode; declaration order puts STOP before NORMAL.
 */
package com.gyf.cactus.core.bean

enum class DrivingMode {
    STOP, NORMAL
}
