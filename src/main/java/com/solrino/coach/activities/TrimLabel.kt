/*
 * Trims leading and trailing whitespace, so "  brake " becomes "brake".
 */
package com.solrino.coach.activities

internal val trimLabel: (String) -> String = String::trim
