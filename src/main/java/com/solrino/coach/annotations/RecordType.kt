/*
 * Defines a source-only annotation that limits annotated Int values to four record repeat types,
 * numbered 1 to 4, in its companion.
 */
package com.solrino.coach.annotations

import androidx.annotation.IntDef

/**
 * Lint flags any Int outside these four constants where the annotation is applied.
 */
@IntDef(RecordType.RECORD_EVERY_DAY, RecordType.RECORD_WORK_DAY, RecordType.RECORD_WEEKEND, RecordType.RECORD_OTHER)
@Retention(AnnotationRetention.SOURCE)
annotation class RecordType {

    companion object {
        /**
         * 每天
         */
        const val RECORD_EVERY_DAY = 1

        /**
         * 工作日
         */
        const val RECORD_WORK_DAY = 2

        /**
         * 周末
         */
        const val RECORD_WEEKEND = 3

        /**
         * 其他
         */
        const val RECORD_OTHER = 4
    }
}
