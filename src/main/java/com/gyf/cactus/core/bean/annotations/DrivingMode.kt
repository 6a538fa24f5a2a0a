/*
 * Marks an Int value as one of three driving mode constants; with SOURCE retention the check runs
 * only at build time and leaves no trace in compiled classes.
 */
package com.gyf.cactus.core.bean.annotations

import androidx.annotation.IntDef

/**
 * @description 驾驶模式注解
 */
@IntDef(value = [DrivingMode.MODE_AUTO, DrivingMode.MODE_NOT_RECORD, DrivingMode.MODE_TIMING])
@Retention(
    AnnotationRetention.SOURCE
)
annotation class DrivingMode {

    /**
     * Values run 0 to 2 with no gaps, so any other Int fails the lint check.
     */
    companion object {

        /**
         * 自动模式
         */
        const val MODE_AUTO = 0

        /**
         * 不记录轨迹
         */
        const val MODE_NOT_RECORD = 1

        /**
         * 定时模式
         */
        const val MODE_TIMING = 2
    }
}
