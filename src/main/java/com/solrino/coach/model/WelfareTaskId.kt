/*
 * Identifies the seven welfare tasks listed in WelfareCatalog.tasks.
 */
package com.solrino.coach.model

enum class WelfareTaskId { INVITE, FIRST_JOURNEY, VIDEO, REVIEW, SHARE, SAFE_JOURNEY, MILEAGE }
