/*
 * Request body that names the goods id to exchange points for.
 */
package com.solrino.coach.model

data class PointExchangeRequest(val goodsId: Long)
