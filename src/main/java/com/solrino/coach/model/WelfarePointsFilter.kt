/*
 * Choices for WelfareDetails.filter; zero-point entries pass only ALL.
 */
package com.solrino.coach.model

enum class WelfarePointsFilter { ALL, EARNED, REDEEMED }
