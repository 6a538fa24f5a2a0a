/*
 * Defines a source-only annotation that limits annotated String values to the six approval-state
 * constants in its companion.
 */
package com.solrino.coach.annotations

import androidx.annotation.StringDef

@StringDef(
    ApprovalStatus.PENDING,
    ApprovalStatus.APPROVED,
    ApprovalStatus.REJECTED,
    ApprovalStatus.CANCELLED,
    ApprovalStatus.RETURNED,
    ApprovalStatus.INACTIVE,
)
/**
 * With SOURCE retention, lint can check the values, but the annotation is not kept in compiled
 * classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ApprovalStatus {
    companion object {
        const val PENDING = "PENDING"
        const val APPROVED = "APPROVED"
        const val REJECTED = "REJECTED"
        const val CANCELLED = "CANCELLED"
        const val RETURNED = "RETURNED"
        const val INACTIVE = "INACTIVE"
    }
}
