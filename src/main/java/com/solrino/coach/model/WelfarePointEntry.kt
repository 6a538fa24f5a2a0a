/*
 * One point-history row: positive points are earned, negative are redeemed.
 */
package com.solrino.coach.model

data class WelfarePointEntry(val title: String, val date: String, val points: Int)
