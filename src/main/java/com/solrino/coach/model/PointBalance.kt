/*
 * Points balance payload whose balance defaults to zero when none is given.
 */
package com.solrino.coach.model

data class PointBalance(val balance: Int = 0)
